/*
 * Declares getter and setter pairs for a status catalog entry: an int id, a name and a Date
 * updateDate, which as an object type can be null.
 */
package io.realm;

import java.util.Date;

public interface StatusCatalogRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$updateDate();
    public void realmSet$updateDate(Date value);
}

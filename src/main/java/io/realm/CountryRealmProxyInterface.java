/*
 * Declares getter and setter pairs for a country: an int id and a text description.
 */
package io.realm;

public interface CountryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
}

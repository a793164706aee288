/*
 * Declares getter and setter pairs for a dictionary category: an int id and a name.
 */
package io.realm;

public interface DictionaryCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

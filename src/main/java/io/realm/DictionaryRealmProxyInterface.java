/*
 * Declares getter and setter pairs for a dictionary entry: an int id, text word, translation and
 * group, and an int categoryId.
 */
package io.realm;

public interface DictionaryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$word();
    public void realmSet$word(String value);
    public String realmGet$translation();
    public void realmSet$translation(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    /**
     * categoryId is a plain int rather than an object field, so no category object is reached
     * through this interface.
     */
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
}

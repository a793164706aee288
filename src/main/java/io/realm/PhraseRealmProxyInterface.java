/*
 * Declares getter and setter pairs for a phrase: an int id and text url, type and name, with the
 * same names and types as FrameRealmProxyInterface.
 */
package io.realm;

public interface PhraseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

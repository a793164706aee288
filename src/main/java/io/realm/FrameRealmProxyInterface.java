/*
 * Declares getter and setter pairs for a frame: an int id and text url, type and name; in this
 * interface type is a String.
 */
package io.realm;

public interface FrameRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

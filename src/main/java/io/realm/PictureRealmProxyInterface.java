/*
 * Declares getter and setter pairs for a picture: an int id and text url, type, name, group and
 * urlTablet.
 */
package io.realm;

public interface PictureRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    /**
     * urlTablet is its own field beside url, so the two are read and written separately.
     */
    public String realmGet$urlTablet();
    public void realmSet$urlTablet(String value);
}

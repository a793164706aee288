/*
 * Declares getter and setter pairs for a color entry: an int id, a name, and rgbColor held as a
 * String rather than a number.
 */
package io.realm;

public interface ColorRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$rgbColor();
    public void realmSet$rgbColor(String value);
}

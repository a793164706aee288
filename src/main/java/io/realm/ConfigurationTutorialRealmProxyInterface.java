/*
 * Declares getter and setter pairs for an int id and a primitive boolean viewed flag, which cannot
 * be null.
 */
package io.realm;

public interface ConfigurationTutorialRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$viewed();
    public void realmSet$viewed(boolean value);
}

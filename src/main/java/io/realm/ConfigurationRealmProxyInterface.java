/*
 * Declares getter and setter pairs for an int id and a primitive boolean legalsAccepted, which
 * cannot be null.
 */
package io.realm;

public interface ConfigurationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$legalsAccepted();
    public void realmSet$legalsAccepted(boolean value);
}

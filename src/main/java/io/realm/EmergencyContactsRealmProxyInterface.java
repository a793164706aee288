/*
 * Declares getter and setter pairs for an emergency contact: an int id and text concept,
 * phoneNumber, name, address, url and group, with each getter returning the type its setter takes.
 */
package io.realm;

public interface EmergencyContactsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$concept();
    public void realmSet$concept(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
}

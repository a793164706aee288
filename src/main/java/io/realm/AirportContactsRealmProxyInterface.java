/*
 * Declares getter and setter pairs for an airport contact: an int id plus name, address, url,
 * phoneNumber and group, all text, with each realmGet$ returning the type its realmSet$ takes.
 */
package io.realm;

public interface AirportContactsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
}

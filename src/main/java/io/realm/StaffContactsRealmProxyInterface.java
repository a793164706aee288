/*
 * Declares getter and setter pairs for a staff contact: int id and countryId, and text name,
 * phoneNumber, urlImage, urlImageTablet and group.
 */
package io.realm;

public interface StaffContactsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$urlImage();
    public void realmSet$urlImage(String value);
    /**
     * urlImageTablet is its own field beside urlImage, so the two are read and written separately.
     */
    public String realmGet$urlImageTablet();
    public void realmSet$urlImageTablet(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public int realmGet$countryId();
    public void realmSet$countryId(int value);
}

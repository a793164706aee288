/*
 * Declares getter and setter pairs for an embassy contact: an int id and text name, address,
 * phoneNumber, url, group and wrokingHour.
 */
package io.realm;

public interface EmbassyContactsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    /**
     * Every caller and implementer must spell wrokingHour exactly as it stands here, because the
     * method names are matched exactly.
     */
    public String realmGet$wrokingHour();
    public void realmSet$wrokingHour(String value);
}

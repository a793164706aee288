/*
 * Declares getter and setter pairs for a dress code: an int id and five text fields, name,
 * description, descriptionCab, descriptionZap and descriptionFooter, each read and written
 * separately.
 */
package io.realm;

public interface DressCodeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$descriptionCab();
    public void realmSet$descriptionCab(String value);
    public String realmGet$descriptionZap();
    public void realmSet$descriptionZap(String value);
    public String realmGet$descriptionFooter();
    public void realmSet$descriptionFooter(String value);
}

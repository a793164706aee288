/*
 * Declares getter and setter pairs for an assistant contact: text url, group and country, and int
 * id, trip and countryId.
 */
package io.realm;

public interface AssistantContactsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * trip and countryId are primitive ints, so their getters can never return null.
     */
    public int realmGet$trip();
    public void realmSet$trip(int value);
    public int realmGet$countryId();
    public void realmSet$countryId(int value);
}

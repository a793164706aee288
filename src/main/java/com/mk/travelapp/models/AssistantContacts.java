/*
 * Holds one assistance contact record in Realm with an id, a web address, a group label, a country
 * name and numeric trip and country ids. The public getters and setters route through the matching
 * realmGet$/realmSet$ methods, which Realm's proxy overrides on a managed object to use the stored
 * row. country and trip have no public accessor and are reached only through realmGet$/realmSet$.
 */
package com.mk.travelapp.models;

import io.realm.AssistantContactsRealmProxyInterface;
import io.realm.RealmObject;

public class AssistantContacts extends RealmObject implements AssistantContactsRealmProxyInterface {
    private int id;
    private String url;
    private String group;
    private String country;
    private int trip;
    /**
     * countryId is a plain int kept apart from the country text; nothing here keeps the two
     * consistent.
     */
    private int countryId;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public int getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(int countryId) {
        realmSet$countryId(countryId);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String value) {
        url = value;
    }

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }

    public String realmGet$country() {
        return country;
    }

    public void realmSet$country(String value) {
        country = value;
    }

    public int realmGet$trip() {
        return trip;
    }

    public void realmSet$trip(int value) {
        trip = value;
    }

    public int realmGet$countryId() {
        return countryId;
    }

    public void realmSet$countryId(int value) {
        countryId = value;
    }
}

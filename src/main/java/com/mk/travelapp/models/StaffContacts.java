/*
 * Holds one staff contact as a Realm model object: a numeric id, name, phone number, phone and
 * tablet image urls, a group, and a country id. Each public getter and setter forwards to the
 * realmGet$/realmSet$ accessor of the same name, and those accessors implement the imported proxy
 * interface. urlImageTablet, group and countryId have setters only, so they are read back through
 * their realmGet$ accessors.
 */
package com.mk.travelapp.models;

import io.realm.StaffContactsRealmProxyInterface;
import io.realm.RealmObject;

public class StaffContacts extends RealmObject implements StaffContactsRealmProxyInterface {
    private int id;
    private String name;
    private String phoneNumber;
    private String urlImage;
    /**
     * Stored apart from urlImage. Setting one leaves the other unchanged, so either can be null
     * while the other holds a value.
     */
    private String urlImageTablet;
    private String group;
    /**
     * A plain int that defaults to 0. Nothing here checks it against any other record.
     */
    private int countryId;

    /**
     * Forwards to realmGet$id, so a managed instance returns its stored id. An instance that was
     * never given an id returns 0.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * Returns null until setUrlImage is called. For example, setUrlImage("a") followed by
     * getUrlImage() yields "a".
     */
    public String getUrlImage() {
        return realmGet$urlImage();
    }

    public void setUrlImage(String urlImage) {
        realmSet$urlImage(urlImage);
    }

    public void setUrlImageTablet(String urlImageTablet) {
        realmSet$urlImageTablet(urlImageTablet);
    }

    public void setGroup(String group) {
        realmSet$group(group);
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

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    public String realmGet$urlImage() {
        return urlImage;
    }

    public void realmSet$urlImage(String value) {
        urlImage = value;
    }

    public String realmGet$urlImageTablet() {
        return urlImageTablet;
    }

    public void realmSet$urlImageTablet(String value) {
        urlImageTablet = value;
    }

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }

    public int realmGet$countryId() {
        return countryId;
    }

    public void realmSet$countryId(int value) {
        countryId = value;
    }
}

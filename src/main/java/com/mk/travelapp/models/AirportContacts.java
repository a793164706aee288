/*
 * Stores one airport contact entry in Realm: a name, address, web address, phone number and a
 * group label, with an int id. Public getters and setters forward to the realmGet$/realmSet$ pair
 * for each field, which Realm's managed proxy overrides to reach the stored row, while an object
 * made with new just uses its fields. Unset strings read null and the id reads 0.
 */
package com.mk.travelapp.models;

import io.realm.AirportContactsRealmProxyInterface;
import io.realm.RealmObject;

public class AirportContacts extends RealmObject implements AirportContactsRealmProxyInterface {
    private int id;
    private String name;
    private String address;
    private String url;
    private String phoneNumber;
    /**
     * group has only a public setter; its value is read back through realmGet$group.
     */
    private String group;

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    /**
     * id is written through setId but read only via realmGet$id, which returns 0 on a fresh
     * unmanaged object.
     */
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

    public String realmGet$address() {
        return address;
    }

    public void realmSet$address(String value) {
        address = value;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String value) {
        url = value;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }
}

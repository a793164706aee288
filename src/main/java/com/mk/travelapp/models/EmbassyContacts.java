/*
 * Stores one embassy contact in Realm: name, address, phone number, web address, group label and
 * working-hours text, with an int id. Public getters and setters forward to realmGet$/realmSet$
 * methods, which are the only code touching the fields and which Realm's managed proxy overrides
 * to read and write the stored row. Only id and group lack a public getter and are read through
 * realmGet$.
 */
package com.mk.travelapp.models;

import io.realm.EmbassyContactsRealmProxyInterface;
import io.realm.RealmObject;

public class EmbassyContacts extends RealmObject implements EmbassyContactsRealmProxyInterface {
    private int id;
    private String name;
    private String address;
    /**
     * Kept as a string, so leading zeros and symbols such as + survive, and no format check is
     * made.
     */
    private String phoneNumber;
    private String url;
    private String group;
    /**
     * wrokingHour is free text, not a parsed time range, so whatever the caller writes is returned
     * as written.
     */
    private String wrokingHour;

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

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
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

    public String getWrokingHour() {
        return realmGet$wrokingHour();
    }

    public void setWrokingHour(String wrokingHour) {
        realmSet$wrokingHour(wrokingHour);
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

    public String realmGet$address() {
        return address;
    }

    public void realmSet$address(String value) {
        address = value;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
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

    public String realmGet$wrokingHour() {
        return wrokingHour;
    }

    public void realmSet$wrokingHour(String value) {
        wrokingHour = value;
    }
}

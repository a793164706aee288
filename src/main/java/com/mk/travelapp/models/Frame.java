/*
 * Holds one frame record (numeric id plus url, type and name strings) as a Realm model object.
 * Each public setter hands its value to the matching realmSet$ accessor instead of assigning the
 * field, and the realmGet$/realmSet$ pairs implement the imported proxy interface. An override of
 * those accessors therefore sees every write made through the setters. For example, setId(5) runs
 * realmSet$id(5), which stores 5, and realmGet$id() then returns 5.
 */
package com.mk.travelapp.models;

import io.realm.FrameRealmProxyInterface;
import io.realm.RealmObject;

public class Frame extends RealmObject implements FrameRealmProxyInterface {
    private int id;
    private String url;
    private String type;
    private String name;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setName(String name) {
        realmSet$name(name);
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

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        type = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }
}

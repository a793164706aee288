/*
 * Holds one picture record as a Realm model object: a numeric id, a url and a separate tablet url,
 * plus type, name and group strings. The public getter and setters forward to the
 * realmGet$/realmSet$ accessors that implement the imported proxy interface. The fields are never
 * accessed directly from those public methods.
 */
package com.mk.travelapp.models;

import io.realm.PictureRealmProxyInterface;
import io.realm.RealmObject;

public class Picture extends RealmObject implements PictureRealmProxyInterface {
    private int id;
    private String url;
    /**
     * type and group have no public setter or getter here, so they can be set and read only
     * through realmSet$type/realmSet$group and realmGet$type/realmGet$group.
     */
    private String type;
    private String name;
    private String group;
    /**
     * Stored apart from url. Setting one leaves the other unchanged, so either can be null while
     * the other holds a value.
     */
    private String urlTablet;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setUrlTablet(String urlTablet) {
        realmSet$urlTablet(urlTablet);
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

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }

    public String realmGet$urlTablet() {
        return urlTablet;
    }

    public void realmSet$urlTablet(String value) {
        urlTablet = value;
    }
}

/*
 * Stores a named color in Realm as an id, a name and an rgbColor string. Only setters are public;
 * the values are read back through realmGet$id, realmGet$name and realmGet$rgbColor, which Realm's
 * managed proxy overrides to read the stored row.
 */
package com.mk.travelapp.models;

import io.realm.ColorRealmProxyInterface;
import io.realm.RealmObject;

public class Color extends RealmObject implements ColorRealmProxyInterface {
    private int id;
    private String name;
    private String rgbColor;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setRgbColor(String rgbColor) {
        realmSet$rgbColor(rgbColor);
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

    public String realmGet$rgbColor() {
        return rgbColor;
    }

    public void realmSet$rgbColor(String value) {
        rgbColor = value;
    }
}

/*
 * Persists an id and a viewed flag in Realm; the setters forward to realmSet$id and
 * realmSet$viewed, and the values are read back through the matching realmGet$ methods.
 */
package com.mk.travelapp.models;

import io.realm.ConfigurationTutorialRealmProxyInterface;
import io.realm.RealmObject;

public class ConfigurationTutorial extends RealmObject implements ConfigurationTutorialRealmProxyInterface {
    private int id;
    /**
     * Primitive boolean, so an unset record reads false.
     */
    private boolean viewed;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setViewed(boolean viewed) {
        realmSet$viewed(viewed);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public boolean realmGet$viewed() {
        return viewed;
    }

    public void realmSet$viewed(boolean value) {
        viewed = value;
    }
}

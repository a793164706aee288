/*
 * Persists an id and a legalsAccepted flag in Realm, with public setters forwarding to realmSet$
 * methods and reads going through realmGet$id and realmGet$legalsAccepted.
 */
package com.mk.travelapp.models;

import io.realm.ConfigurationRealmProxyInterface;
import io.realm.RealmObject;

public class Configuration extends RealmObject implements ConfigurationRealmProxyInterface {
    private int id;
    /**
     * A primitive boolean, so a record whose flag was never set reads false.
     */
    private boolean legalsAccepted;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLegalsAccepted(boolean legalsAccepted) {
        realmSet$legalsAccepted(legalsAccepted);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public boolean realmGet$legalsAccepted() {
        return legalsAccepted;
    }

    public void realmSet$legalsAccepted(boolean value) {
        legalsAccepted = value;
    }
}

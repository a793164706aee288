/*
 * Holds one place record (id, name, description and the id of a destination) as a Realm model
 * object. Its setters forward to realmSet$ accessors and its values are read through realmGet$
 * accessors. Both sets of accessors implement the imported proxy interface.
 */
package com.mk.travelapp.models;

import io.realm.PlaceRealmProxyInterface;
import io.realm.RealmObject;

public class Place extends RealmObject implements PlaceRealmProxyInterface {
    private int id;
    private String name;
    private String description;
    /**
     * A plain int holding another record's id. Nothing here checks that such a record exists, and
     * an unset value reads as 0.
     */
    private int destinationId;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDestinationId(int destinationId) {
        realmSet$destinationId(destinationId);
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

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        description = value;
    }

    public int realmGet$destinationId() {
        return destinationId;
    }

    public void realmSet$destinationId(int value) {
        destinationId = value;
    }
}

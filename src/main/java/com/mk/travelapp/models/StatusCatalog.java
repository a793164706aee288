/*
 * Holds one status catalog entry (id, name, update date) as a Realm model object. Its setters
 * forward to realmSet$ accessors, and its values are read through the realmGet$ accessors that
 * implement the imported proxy interface.
 */
package com.mk.travelapp.models;

import java.util.Date;

import io.realm.StatusCatalogRealmProxyInterface;
import io.realm.RealmObject;

public class StatusCatalog extends RealmObject implements StatusCatalogRealmProxyInterface {
    private int id;
    private String name;
    /**
     * Stores the Date reference it is given, so on an unmanaged instance later changes to that
     * Date object show up here. null is accepted.
     */
    private Date updateDate;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setUpdateDate(Date updateDate) {
        realmSet$updateDate(updateDate);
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

    public Date realmGet$updateDate() {
        return updateDate;
    }

    public void realmSet$updateDate(Date value) {
        updateDate = value;
    }
}

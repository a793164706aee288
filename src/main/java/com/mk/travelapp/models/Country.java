/*
 * Stores a country in Realm as an int id and a description; setId, getDescription and
 * setDescription forward to the realmGet$/realmSet$ accessors, which Realm's managed proxy
 * overrides to reach the stored row, and the id is read back through realmGet$id.
 */
package com.mk.travelapp.models;

import io.realm.CountryRealmProxyInterface;
import io.realm.RealmObject;

public class Country extends RealmObject implements CountryRealmProxyInterface {
    private int id;
    private String description;

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        description = value;
    }
}

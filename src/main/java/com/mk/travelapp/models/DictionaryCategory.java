/*
 * Persists a dictionary category as an int id and a name in Realm, with getters and setters
 * forwarding to realmGet$/realmSet$ methods that a managed Realm proxy overrides to read and write
 * the stored row.
 */
package com.mk.travelapp.models;

import io.realm.DictionaryCategoryRealmProxyInterface;
import io.realm.RealmObject;

public class DictionaryCategory extends RealmObject implements DictionaryCategoryRealmProxyInterface {
    private int id;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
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

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }
}

/*
 * Holds a Realm record of an int id and a description text, with getters and setters that read and
 * write the two fields directly rather than through realmGet$/realmSet$ methods.
 */
package com.mk.travelapp.models;

import io.realm.RealmObject;

public class Category extends RealmObject {
    private int id;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

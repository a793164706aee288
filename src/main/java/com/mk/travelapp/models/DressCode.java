/*
 * Holds one dress code record in Realm: an id, a name, a main description and three further
 * description texts. Every public getter and setter forwards to the field's realmGet$/realmSet$
 * method, and those are the only code reading or writing the fields, so on a managed object
 * Realm's proxy can serve them from the stored row. setId has no matching public getter; the id is
 * read through realmGet$id.
 */
package com.mk.travelapp.models;

import io.realm.DressCodeRealmProxyInterface;
import io.realm.RealmObject;

public class DressCode extends RealmObject implements DressCodeRealmProxyInterface {
    private int id;
    private String name;
    /**
     * The four description strings are independent columns; each may be null when unset, and none
     * is built from the others.
     */
    private String description;
    private String descriptionCab;
    private String descriptionZap;
    private String descriptionFooter;

    /**
     * Like every setter here, on a managed instance this must run inside a Realm write
     * transaction, otherwise Realm throws IllegalStateException.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDescriptionCab() {
        return realmGet$descriptionCab();
    }

    public void setDescriptionCab(String descriptionCab) {
        realmSet$descriptionCab(descriptionCab);
    }

    public String getDescriptionZap() {
        return realmGet$descriptionZap();
    }

    public void setDescriptionZap(String descriptionZap) {
        realmSet$descriptionZap(descriptionZap);
    }

    public String getDescriptionFooter() {
        return realmGet$descriptionFooter();
    }

    public void setDescriptionFooter(String descriptionFooter) {
        realmSet$descriptionFooter(descriptionFooter);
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

    public String realmGet$descriptionCab() {
        return descriptionCab;
    }

    public void realmSet$descriptionCab(String value) {
        descriptionCab = value;
    }

    public String realmGet$descriptionZap() {
        return descriptionZap;
    }

    public void realmSet$descriptionZap(String value) {
        descriptionZap = value;
    }

    public String realmGet$descriptionFooter() {
        return descriptionFooter;
    }

    public void realmSet$descriptionFooter(String value) {
        descriptionFooter = value;
    }
}

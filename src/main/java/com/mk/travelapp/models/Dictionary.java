/*
 * Stores one dictionary entry in Realm: a word, its translation, a group label and the int id of
 * its category. The setters and the word and translation getters forward to realmGet$/realmSet$
 * methods that Realm's managed proxy overrides to reach the stored row; id, group and categoryId
 * are read back only through realmGet$.
 */
package com.mk.travelapp.models;

import io.realm.DictionaryRealmProxyInterface;
import io.realm.RealmObject;

public class Dictionary extends RealmObject implements DictionaryRealmProxyInterface {
    private int id;
    private String word;
    private String translation;
    private String group;
    /**
     * categoryId refers to a category by number only; no link object is held, so nothing here
     * checks that the id exists.
     */
    private int categoryId;

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getWord() {
        return realmGet$word();
    }

    public void setWord(String word) {
        realmSet$word(word);
    }

    public String getTranslation() {
        return realmGet$translation();
    }

    public void setTranslation(String translation) {
        realmSet$translation(translation);
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$word() {
        return word;
    }

    public void realmSet$word(String value) {
        word = value;
    }

    public String realmGet$translation() {
        return translation;
    }

    public void realmSet$translation(String value) {
        translation = value;
    }

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }

    public int realmGet$categoryId() {
        return categoryId;
    }

    public void realmSet$categoryId(int value) {
        categoryId = value;
    }
}

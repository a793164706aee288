/*
 * Holds one session as a Realm model object: a numeric id, a user id, two language strings, a
 * token, and two boolean flags. Each public getter and setter forwards to the realmGet$/realmSet$
 * accessor of the same name, and those accessors implement the imported proxy interface. Several
 * fields have a setter but no public getter here, so they are read back only through their
 * realmGet$ accessor.
 */
package com.mk.travelapp.models;

import io.realm.SessionRealmProxyInterface;
import io.realm.RealmObject;

public class Session extends RealmObject implements SessionRealmProxyInterface {
    private int id;
    /**
     * userId is a String while id is an int. The two are separate values, and changing one does
     * not touch the other.
     */
    private String userId;
    private String language;
    /**
     * languageLocal is stored apart from language. Setting one leaves the other unchanged, so
     * either can be null while the other holds a value.
     */
    private String languageLocal;
    private String token;
    /**
     * Both flags are primitive booleans, so a new session reads sessionActive == false and
     * legalsAccepted == false until a setter changes them.
     */
    private boolean sessionActive;
    private boolean legalsAccepted;

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getLanguageLocal() {
        return realmGet$languageLocal();
    }

    public void setLanguageLocal(String languageLocal) {
        realmSet$languageLocal(languageLocal);
    }

    /**
     * There is no public getter for token, so it is read only through realmGet$token.
     */
    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setSessionActive(boolean sessionActive) {
        realmSet$sessionActive(sessionActive);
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

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(String value) {
        userId = value;
    }

    public String realmGet$language() {
        return language;
    }

    public void realmSet$language(String value) {
        language = value;
    }

    public String realmGet$languageLocal() {
        return languageLocal;
    }

    public void realmSet$languageLocal(String value) {
        languageLocal = value;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$token(String value) {
        token = value;
    }

    public boolean realmGet$sessionActive() {
        return sessionActive;
    }

    public void realmSet$sessionActive(boolean value) {
        sessionActive = value;
    }

    public boolean realmGet$legalsAccepted() {
        return legalsAccepted;
    }

    public void realmSet$legalsAccepted(boolean value) {
        legalsAccepted = value;
    }
}

/*
 * Holds configuration values in Realm: an id, a profile URL with an int status, two PDF URLs and a
 * token string. Each setter, and the single public getter for urlPerfil, forwards to that field's
 * realmGet$/realmSet$ pair, so on a managed instance Realm's proxy performs the read or write. The
 * other fields are read back only through their realmGet$ methods.
 */
package com.mk.travelapp.models;

import io.realm.ConfigInfoRealmProxyInterface;
import io.realm.RealmObject;

public class ConfigInfo extends RealmObject implements ConfigInfoRealmProxyInterface {
    private int id;
    private String urlPerfil;
    /**
     * An int whose values are not given meaning in this class; a record where it was never set
     * reads 0.
     */
    private int perfilStatus;
    /**
     * The PDF URL and its tablet variant are separate columns; nothing here picks one or falls
     * back to the other.
     */
    private String urlPDF;
    private String urlPDFTablet;
    private String token;

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getUrlPerfil() {
        return realmGet$urlPerfil();
    }

    public void setUrlPerfil(String urlPerfil) {
        realmSet$urlPerfil(urlPerfil);
    }

    public void setPerfilStatus(int perfilStatus) {
        realmSet$perfilStatus(perfilStatus);
    }

    public void setUrlPDF(String urlPDF) {
        realmSet$urlPDF(urlPDF);
    }

    public void setUrlPDFTablet(String urlPDFTablet) {
        realmSet$urlPDFTablet(urlPDFTablet);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$urlPerfil() {
        return urlPerfil;
    }

    public void realmSet$urlPerfil(String value) {
        urlPerfil = value;
    }

    public int realmGet$perfilStatus() {
        return perfilStatus;
    }

    public void realmSet$perfilStatus(int value) {
        perfilStatus = value;
    }

    public String realmGet$urlPDF() {
        return urlPDF;
    }

    public void realmSet$urlPDF(String value) {
        urlPDF = value;
    }

    public String realmGet$urlPDFTablet() {
        return urlPDFTablet;
    }

    public void realmSet$urlPDFTablet(String value) {
        urlPDFTablet = value;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$token(String value) {
        token = value;
    }
}

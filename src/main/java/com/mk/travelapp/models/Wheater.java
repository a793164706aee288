/*
 * Holds one Wheater entry as a Realm model object: a program date and a file date (both text), a
 * destination id, and temp, max, min and mode strings. Each public getter and setter forwards to
 * the realmGet$/realmSet$ accessor of the same name, and those accessors implement the imported
 * proxy interface. The class has no numeric id field of its own; idDestination is its only int.
 */
package com.mk.travelapp.models;

import io.realm.WheaterRealmProxyInterface;
import io.realm.RealmObject;

public class Wheater extends RealmObject implements WheaterRealmProxyInterface {
    /**
     * dateProgram and dateFile are Strings, not Dates. No parsing or format check happens here, so
     * any text, including null, is kept as given.
     */
    private String dateProgram;
    private int idDestination;
    private String dateFile;
    /**
     * temp, max and min are Strings, so any numeric handling, such as comparing max with min, is
     * up to callers. For example, "9" sorts after "10" as text.
     */
    private String temp;
    private String max;
    private String min;
    /**
     * mode is stored as free text, with no fixed set of values enforced here.
     */
    private String mode;

    public void setDateProgram(String dateProgram) {
        realmSet$dateProgram(dateProgram);
    }

    public void setIdDestination(int idDestination) {
        realmSet$idDestination(idDestination);
    }

    public void setDateFile(String dateFile) {
        realmSet$dateFile(dateFile);
    }

    /**
     * Returns the stored text unchanged, or null if setTemp was never called.
     */
    public String getTemp() {
        return realmGet$temp();
    }

    public void setTemp(String temp) {
        realmSet$temp(temp);
    }

    public String getMax() {
        return realmGet$max();
    }

    public void setMax(String max) {
        realmSet$max(max);
    }

    public String getMin() {
        return realmGet$min();
    }

    public void setMin(String min) {
        realmSet$min(min);
    }

    public String getMode() {
        return realmGet$mode();
    }

    public void setMode(String mode) {
        realmSet$mode(mode);
    }

    public String realmGet$dateProgram() {
        return dateProgram;
    }

    public void realmSet$dateProgram(String value) {
        dateProgram = value;
    }

    public int realmGet$idDestination() {
        return idDestination;
    }

    public void realmSet$idDestination(int value) {
        idDestination = value;
    }

    public String realmGet$dateFile() {
        return dateFile;
    }

    public void realmSet$dateFile(String value) {
        dateFile = value;
    }

    public String realmGet$temp() {
        return temp;
    }

    public void realmSet$temp(String value) {
        temp = value;
    }

    public String realmGet$max() {
        return max;
    }

    public void realmSet$max(String value) {
        max = value;
    }

    public String realmGet$min() {
        return min;
    }

    public void realmSet$min(String value) {
        min = value;
    }

    public String realmGet$mode() {
        return mode;
    }

    public void realmSet$mode(String value) {
        mode = value;
    }
}

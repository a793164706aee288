/*
 * Holds one menu configuration record as a Realm model object: a numeric id, a name, and a set of
 * Date fields, each for a different activation or end moment. Every public getter and setter
 * forwards to the realmGet$/realmSet$ accessor of the same name, and those accessors implement the
 * imported proxy interface, so the fields are never read or written directly. Nothing here relates
 * the dates to one another. Any date may be null, and an end date may come before its activation
 * date; any ordering or comparison is left to the callers.
 */
package com.mk.travelapp.models;

import java.util.Date;

import io.realm.MenuConfigRealmProxyInterface;
import io.realm.RealmObject;

public class MenuConfig extends RealmObject implements MenuConfigRealmProxyInterface {
    private int id;
    /**
     * Date is mutable, and realmSet$ stores the reference it is given. For an instance not managed
     * by Realm, changing that Date object after calling the setter also changes what this field
     * holds.
     */
    private Date activationDate;
    private Date endDate;
    private String name;
    private Date tutorialActivationDate;
    private Date destinationActivationDate;
    private Date contactActivationDate;
    private Date postalActivationDate;
    private Date appActivationDate;
    /**
     * appEndDate has a setter but no public getter, so it is read only through
     * realmGet$appEndDate. The same goes for activationDate, endDate and tutorialActivationDate.
     */
    private Date appEndDate;
    private Date programActivationDate;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setActivationDate(Date activationDate) {
        realmSet$activationDate(activationDate);
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setTutorialActivationDate(Date tutorialActivationDate) {
        realmSet$tutorialActivationDate(tutorialActivationDate);
    }

    /**
     * Returns the Date instance held in the field rather than a copy, so a caller that changes it
     * changes the stored value on an unmanaged object.
     */
    public Date getDestinationActivationDate() {
        return realmGet$destinationActivationDate();
    }

    public void setDestinationActivationDate(Date destinationActivationDate) {
        realmSet$destinationActivationDate(destinationActivationDate);
    }

    public Date getContactActivationDate() {
        return realmGet$contactActivationDate();
    }

    public void setContactActivationDate(Date contactActivationDate) {
        realmSet$contactActivationDate(contactActivationDate);
    }

    public Date getPostalActivationDate() {
        return realmGet$postalActivationDate();
    }

    public void setPostalActivationDate(Date postalActivationDate) {
        realmSet$postalActivationDate(postalActivationDate);
    }

    public Date getAppActivationDate() {
        return realmGet$appActivationDate();
    }

    public void setAppActivationDate(Date appActivationDate) {
        realmSet$appActivationDate(appActivationDate);
    }

    public void setAppEndDate(Date appEndDate) {
        realmSet$appEndDate(appEndDate);
    }

    public Date getProgramActivationDate() {
        return realmGet$programActivationDate();
    }

    public void setProgramActivationDate(Date programActivationDate) {
        realmSet$programActivationDate(programActivationDate);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that touches the fields. Any new field
     * needs a matching pair with exactly the same name after the $ sign, or the proxy interface
     * and the public methods stop lining up.
     */
    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public Date realmGet$activationDate() {
        return activationDate;
    }

    /**
     * Accepts null without complaint, so an activation or end date can be cleared by passing null.
     */
    public void realmSet$activationDate(Date value) {
        activationDate = value;
    }

    public Date realmGet$endDate() {
        return endDate;
    }

    public void realmSet$endDate(Date value) {
        endDate = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public Date realmGet$tutorialActivationDate() {
        return tutorialActivationDate;
    }

    public void realmSet$tutorialActivationDate(Date value) {
        tutorialActivationDate = value;
    }

    public Date realmGet$destinationActivationDate() {
        return destinationActivationDate;
    }

    public void realmSet$destinationActivationDate(Date value) {
        destinationActivationDate = value;
    }

    public Date realmGet$contactActivationDate() {
        return contactActivationDate;
    }

    public void realmSet$contactActivationDate(Date value) {
        contactActivationDate = value;
    }

    public Date realmGet$postalActivationDate() {
        return postalActivationDate;
    }

    public void realmSet$postalActivationDate(Date value) {
        postalActivationDate = value;
    }

    public Date realmGet$appActivationDate() {
        return appActivationDate;
    }

    public void realmSet$appActivationDate(Date value) {
        appActivationDate = value;
    }

    public Date realmGet$appEndDate() {
        return appEndDate;
    }

    public void realmSet$appEndDate(Date value) {
        appEndDate = value;
    }

    public Date realmGet$programActivationDate() {
        return programActivationDate;
    }

    public void realmSet$programActivationDate(Date value) {
        programActivationDate = value;
    }
}

/*
 * Holds one received notification (id, alert date, alert time, message, title and a read flag) as
 * a Realm model object. The public methods forward to the realmGet$/realmSet$ accessors that
 * implement the imported proxy interface. The fields are therefore never read or written directly
 * outside those accessors.
 */
package com.mk.travelapp.models;

import java.util.Date;

import io.realm.NotificationsReceivedRealmProxyInterface;
import io.realm.RealmObject;

public class NotificationsReceived extends RealmObject implements NotificationsReceivedRealmProxyInterface {
    private int id;
    /**
     * alertDate and alertTime are two independent Date fields. Nothing keeps them consistent, so a
     * caller may set one without the other and either may be null.
     */
    private Date alertDate;
    private Date alertTime;
    private String alertMessage;
    private String alertTitle;
    /**
     * A primitive boolean, so a new notification reads as unread (false) until setRead(true) is
     * called. Unlike the String and Date fields, it can never be null.
     */
    private boolean read;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setAlertDate(Date alertDate) {
        realmSet$alertDate(alertDate);
    }

    public Date getAlertTime() {
        return realmGet$alertTime();
    }

    public void setAlertTime(Date alertTime) {
        realmSet$alertTime(alertTime);
    }

    public String getAlertMessage() {
        return realmGet$alertMessage();
    }

    public void setAlertMessage(String alertMessage) {
        realmSet$alertMessage(alertMessage);
    }

    public String getAlertTitle() {
        return realmGet$alertTitle();
    }

    public void setAlertTitle(String alertTitle) {
        realmSet$alertTitle(alertTitle);
    }

    /**
     * Forwards to realmGet$read, so a managed instance returns the stored flag. For example, after
     * setRead(true), isRead() yields true.
     */
    public boolean isRead() {
        return realmGet$read();
    }

    public void setRead(boolean read) {
        realmSet$read(read);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public Date realmGet$alertDate() {
        return alertDate;
    }

    public void realmSet$alertDate(Date value) {
        alertDate = value;
    }

    public Date realmGet$alertTime() {
        return alertTime;
    }

    public void realmSet$alertTime(Date value) {
        alertTime = value;
    }

    public String realmGet$alertMessage() {
        return alertMessage;
    }

    public void realmSet$alertMessage(String value) {
        alertMessage = value;
    }

    public String realmGet$alertTitle() {
        return alertTitle;
    }

    public void realmSet$alertTitle(String value) {
        alertTitle = value;
    }

    public boolean realmGet$read() {
        return read;
    }

    public void realmSet$read(boolean value) {
        read = value;
    }
}

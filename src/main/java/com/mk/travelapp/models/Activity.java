/*
 * Holds one activity record persisted by Realm: its day, start and end times and date as strings,
 * up to four description and four sub-description texts, a name, the destination it belongs to by
 * id, alert settings and display flags. Each public getter and setter forwards to a
 * realmGet$/realmSet$ pair from ActivityRealmProxyInterface, and only those pairs touch the
 * private fields. Realm's managed proxy subclass overrides that pair, so the same getter reads the
 * stored row on a managed object and the plain field on one built with new.
 */
package com.mk.travelapp.models;

import java.util.Date;

import io.realm.ActivityRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Fields never set keep Java defaults: the ints read 0, needLocalAlert reads false, and the
 * strings, the two dates and hasLink read null.
 */
public class Activity extends RealmObject implements ActivityRealmProxyInterface {
    private int activityid;
    /**
     * Day, start and end times are free-form strings; nothing here parses or orders them, so an
     * end earlier than the start is stored as given.
     */
    private String day;
    private String startTime;
    private String endTime;
    /**
     * The four numbered description slots are separate columns, not a list, so each is set and
     * read on its own and any of them may be null.
     */
    private String activityDescription1;
    private String activityDescription2;
    private String activityDescription3;
    private String activityDescription4;
    private String name;
    private String subDescription1;
    private String subDescription2;
    private String subDescription3;
    private String subDescription4;
    /**
     * The activity date is text, unlike alertDate and alertTime, so comparing or sorting it
     * depends on the format the caller writes.
     */
    private String dateActivity;
    /**
     * A reference to a destination by number only, not a RealmObject link, so nothing in this
     * class checks that a matching record exists.
     */
    private int destinationId;
    /**
     * Alert date and alert time are two separate Date values; joining them into one moment is left
     * to the caller.
     */
    private Date alertDate;
    private Date alertTime;
    private String alertMessage;
    private String alertTitle;
    /**
     * A primitive boolean, so a record where it was never set reads false.
     */
    private boolean needLocalAlert;
    private int type;
    private int dressCode;
    /**
     * A boxed Boolean that may be null; unboxing getHasLink() in a condition such as if
     * (a.getHasLink()) throws NullPointerException when it was never set.
     */
    private Boolean hasLink;
    private int specialAlert;

    /**
     * Accessors go through realmGet$/realmSet$ instead of the field so that a managed instance
     * reads and writes its database row; touching the field directly would skip that.
     */
    public int getActivityid() {
        return realmGet$activityid();
    }

    /**
     * On a managed instance every setter must run inside a Realm write transaction, otherwise
     * Realm throws IllegalStateException.
     */
    public void setActivityid(int activityid) {
        realmSet$activityid(activityid);
    }

    public String getDay() {
        return realmGet$day();
    }

    public void setDay(String day) {
        realmSet$day(day);
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public void setActivityDescription1(String activityDescription1) {
        realmSet$activityDescription1(activityDescription1);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSubDescription1() {
        return realmGet$subDescription1();
    }

    public void setSubDescription1(String subDescription1) {
        realmSet$subDescription1(subDescription1);
    }

    public String getDateActivity() {
        return realmGet$dateActivity();
    }

    public void setDateActivity(String dateActivity) {
        realmSet$dateActivity(dateActivity);
    }

    public int getDestinationId() {
        return realmGet$destinationId();
    }

    public void setDestinationId(int destinationId) {
        realmSet$destinationId(destinationId);
    }

    public void setAlertDate(Date alertDate) {
        realmSet$alertDate(alertDate);
    }

    public void setAlertTime(Date alertTime) {
        realmSet$alertTime(alertTime);
    }

    public void setAlertMessage(String alertMessage) {
        realmSet$alertMessage(alertMessage);
    }

    public void setAlertTitle(String alertTitle) {
        realmSet$alertTitle(alertTitle);
    }

    public void setNeedLocalAlert(boolean needLocalAlert) {
        realmSet$needLocalAlert(needLocalAlert);
    }

    public int getDressCode() {
        return realmGet$dressCode();
    }

    public void setDressCode(int dressCode) {
        realmSet$dressCode(dressCode);
    }

    /**
     * Returns the boxed value, which is null on a record where hasLink was never set.
     */
    public Boolean getHasLink() {
        return realmGet$hasLink();
    }

    public void setHasLink(Boolean hasLink) {
        realmSet$hasLink(hasLink);
    }

    public int getSpecialAlert() {
        return realmGet$specialAlert();
    }

    public void setSpecialAlert(int specialAlert) {
        realmSet$specialAlert(specialAlert);
    }

    /**
     * These realmGet$/realmSet$ pairs are the only code that reads or writes the fields; on an
     * object made with new they act as plain field access.
     */
    public int realmGet$activityid() {
        return activityid;
    }

    public void realmSet$activityid(int value) {
        activityid = value;
    }

    public String realmGet$day() {
        return day;
    }

    public void realmSet$day(String value) {
        day = value;
    }

    public String realmGet$startTime() {
        return startTime;
    }

    public void realmSet$startTime(String value) {
        startTime = value;
    }

    public String realmGet$endTime() {
        return endTime;
    }

    public void realmSet$endTime(String value) {
        endTime = value;
    }

    public String realmGet$activityDescription1() {
        return activityDescription1;
    }

    public void realmSet$activityDescription1(String value) {
        activityDescription1 = value;
    }

    public String realmGet$activityDescription2() {
        return activityDescription2;
    }

    public void realmSet$activityDescription2(String value) {
        activityDescription2 = value;
    }

    public String realmGet$activityDescription3() {
        return activityDescription3;
    }

    public void realmSet$activityDescription3(String value) {
        activityDescription3 = value;
    }

    public String realmGet$activityDescription4() {
        return activityDescription4;
    }

    public void realmSet$activityDescription4(String value) {
        activityDescription4 = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$subDescription1() {
        return subDescription1;
    }

    public void realmSet$subDescription1(String value) {
        subDescription1 = value;
    }

    public String realmGet$subDescription2() {
        return subDescription2;
    }

    public void realmSet$subDescription2(String value) {
        subDescription2 = value;
    }

    public String realmGet$subDescription3() {
        return subDescription3;
    }

    public void realmSet$subDescription3(String value) {
        subDescription3 = value;
    }

    public String realmGet$subDescription4() {
        return subDescription4;
    }

    public void realmSet$subDescription4(String value) {
        subDescription4 = value;
    }

    public String realmGet$dateActivity() {
        return dateActivity;
    }

    public void realmSet$dateActivity(String value) {
        dateActivity = value;
    }

    public int realmGet$destinationId() {
        return destinationId;
    }

    public void realmSet$destinationId(int value) {
        destinationId = value;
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

    public boolean realmGet$needLocalAlert() {
        return needLocalAlert;
    }

    public void realmSet$needLocalAlert(boolean value) {
        needLocalAlert = value;
    }

    /**
     * type has no public getter or setter, so it is read and written only through realmGet$type
     * and realmSet$type.
     */
    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int value) {
        type = value;
    }

    public int realmGet$dressCode() {
        return dressCode;
    }

    public void realmSet$dressCode(int value) {
        dressCode = value;
    }

    public Boolean realmGet$hasLink() {
        return hasLink;
    }

    public void realmSet$hasLink(Boolean value) {
        hasLink = value;
    }

    public int realmGet$specialAlert() {
        return specialAlert;
    }

    public void realmSet$specialAlert(int value) {
        specialAlert = value;
    }
}

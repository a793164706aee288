/*
 * Declares the accessor contract for an activity record in Realm's proxy naming. Each stored field
 * gets a realmGet$ method that returns it and a realmSet$ method that takes the same type, so
 * callers and the implementing class agree on one name and type per field. The interface holds no
 * state and needs no call order, so an implementer may be asked for any field at any time. Most
 * fields are text, including day, startTime, endTime and dateActivity, while alertDate and
 * alertTime are Date values.
 */
package io.realm;

import java.util.Date;

public interface ActivityRealmProxyInterface {
    public int realmGet$activityid();
    public void realmSet$activityid(int value);
    public String realmGet$day();
    public void realmSet$day(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$activityDescription1();
    public void realmSet$activityDescription1(String value);
    public String realmGet$activityDescription2();
    public void realmSet$activityDescription2(String value);
    public String realmGet$activityDescription3();
    public void realmSet$activityDescription3(String value);
    public String realmGet$activityDescription4();
    public void realmSet$activityDescription4(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subDescription1();
    public void realmSet$subDescription1(String value);
    public String realmGet$subDescription2();
    public void realmSet$subDescription2(String value);
    public String realmGet$subDescription3();
    public void realmSet$subDescription3(String value);
    public String realmGet$subDescription4();
    public void realmSet$subDescription4(String value);
    public String realmGet$dateActivity();
    public void realmSet$dateActivity(String value);
    public int realmGet$destinationId();
    public void realmSet$destinationId(int value);
    /**
     * alertDate and alertTime are separate Date fields, so each is set by its own call.
     */
    public Date realmGet$alertDate();
    public void realmSet$alertDate(Date value);
    public Date realmGet$alertTime();
    public void realmSet$alertTime(Date value);
    public String realmGet$alertMessage();
    public void realmSet$alertMessage(String value);
    public String realmGet$alertTitle();
    public void realmSet$alertTitle(String value);
    public boolean realmGet$needLocalAlert();
    public void realmSet$needLocalAlert(boolean value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$dressCode();
    public void realmSet$dressCode(int value);
    /**
     * hasLink is a boxed Boolean, unlike the primitive needLocalAlert, so it can return null;
     * unboxing a null result into a boolean throws NullPointerException.
     */
    public Boolean realmGet$hasLink();
    public void realmSet$hasLink(Boolean value);
    public int realmGet$specialAlert();
    public void realmSet$specialAlert(int value);
}

/*
 * Declares getter and setter pairs for a programmed notification: an int activityid, Date
 * alertDate and alertTime, and text alertMessage and alertTitle.
 */
package io.realm;

import java.util.Date;

public interface NotificationsProgrammedRealmProxyInterface {
    /**
     * activityid uses the same name and int type as in ActivityRealmProxyInterface.
     */
    public int realmGet$activityid();
    public void realmSet$activityid(int value);
    public Date realmGet$alertDate();
    public void realmSet$alertDate(Date value);
    public Date realmGet$alertTime();
    public void realmSet$alertTime(Date value);
    public String realmGet$alertMessage();
    public void realmSet$alertMessage(String value);
    public String realmGet$alertTitle();
    public void realmSet$alertTitle(String value);
}

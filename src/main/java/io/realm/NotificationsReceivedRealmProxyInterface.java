/*
 * Declares getter and setter pairs for a received notification: an int id, Date alertDate and
 * alertTime, text alertMessage and alertTitle, and a boolean read.
 */
package io.realm;

import java.util.Date;

public interface NotificationsReceivedRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$alertDate();
    public void realmSet$alertDate(Date value);
    public Date realmGet$alertTime();
    public void realmSet$alertTime(Date value);
    public String realmGet$alertMessage();
    public void realmSet$alertMessage(String value);
    public String realmGet$alertTitle();
    public void realmSet$alertTitle(String value);
    /**
     * read is a primitive boolean, so its getter can never return null.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
}

/*
 * Declares getter and setter pairs for a menu configuration: an int id, a text name and nine Date
 * fields. Each Date field has its own pair, so each is read and set on its own. Because Date is an
 * object type, any of these getters can return null.
 */
package io.realm;

import java.util.Date;

public interface MenuConfigRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$activationDate();
    public void realmSet$activationDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$tutorialActivationDate();
    public void realmSet$tutorialActivationDate(Date value);
    public Date realmGet$destinationActivationDate();
    public void realmSet$destinationActivationDate(Date value);
    public Date realmGet$contactActivationDate();
    public void realmSet$contactActivationDate(Date value);
    public Date realmGet$postalActivationDate();
    public void realmSet$postalActivationDate(Date value);
    /**
     * appActivationDate and appEndDate are separate from activationDate and endDate, so the two
     * pairs can hold different values.
     */
    public Date realmGet$appActivationDate();
    public void realmSet$appActivationDate(Date value);
    public Date realmGet$appEndDate();
    public void realmSet$appEndDate(Date value);
    public Date realmGet$programActivationDate();
    public void realmSet$programActivationDate(Date value);
}

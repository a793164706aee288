/*
 * Holds one recommendation as a Realm model object: contact details, descriptive text, image urls,
 * a boxed flag, boxed coordinates, several int ids, and group, type, footer and language strings.
 * Each public getter and setter forwards to the realmGet$/realmSet$ accessor of the same name, and
 * those accessors implement the imported proxy interface. Several fields (activityId, Group, type,
 * FooterRefund, language and others) have no public method at all and are reachable only through
 * those accessors.
 */
package com.mk.travelapp.models;

import io.realm.RecommendationRealmProxyInterface;
import io.realm.RealmObject;

public class Recommendation extends RealmObject implements RecommendationRealmProxyInterface {
    private int id;
    private String phoneNumber;
    private String name;
    private String address;
    private String description;
    private String shortDescription;
    private String urlHeaderImage;
    private String urlContact;
    /**
     * Declared as the boxed Boolean, so it can hold null as well as true or false. Code that
     * unboxes it, for example if (realmGet$innerCircle()), throws a NullPointerException while it
     * is still null.
     */
    private Boolean innerCircle;
    /**
     * latitude and longitude are boxed Doubles, so a missing coordinate stays null rather than
     * 0.0. Unboxing either one into a double while it is null throws a NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * activityId, destinationId and categoryId are plain ints that default to 0. Nothing here
     * checks them against other records.
     */
    private int activityId;
    private int destinationId;
    private int categoryId;
    /**
     * Group, Footer and FooterRefund start with a capital letter, and their accessors copy that
     * spelling exactly (realmGet$Group, realmSet$Footer). Renaming any of these fields means
     * renaming its accessor pair too.
     */
    private String Group;
    private String urlHeaderImageTablet;
    private String type;
    private String Footer;
    private String FooterRefund;
    /**
     * language has no public accessor here, so it can be read and written only through
     * realmGet$language/realmSet$language.
     */
    private String language;

    /**
     * Forwards to realmGet$id. On an instance whose id was never set it returns 0.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public void setUrlHeaderImage(String urlHeaderImage) {
        realmSet$urlHeaderImage(urlHeaderImage);
    }

    public void setUrlContact(String urlContact) {
        realmSet$urlContact(urlContact);
    }

    /**
     * Passing null stores null rather than false, so later reads must handle three states.
     */
    public void setInnerCircle(Boolean innerCircle) {
        realmSet$innerCircle(innerCircle);
    }

    /**
     * Stores the Double as given. For example, setLatitude(null) leaves the coordinate null, and
     * setLatitude(40.4) stores 40.4.
     */
    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public int getDestinationId() {
        return realmGet$destinationId();
    }

    public void setDestinationId(int destinationId) {
        realmSet$destinationId(destinationId);
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public void setUrlHeaderImageTablet(String urlHeaderImageTablet) {
        realmSet$urlHeaderImageTablet(urlHeaderImageTablet);
    }

    /**
     * The parameter is named Footer, the same as the field, so the call passes the parameter, not
     * the current field value.
     */
    public void setFooter(String Footer) {
        realmSet$Footer(Footer);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$address() {
        return address;
    }

    public void realmSet$address(String value) {
        address = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        description = value;
    }

    public String realmGet$shortDescription() {
        return shortDescription;
    }

    public void realmSet$shortDescription(String value) {
        shortDescription = value;
    }

    public String realmGet$urlHeaderImage() {
        return urlHeaderImage;
    }

    public void realmSet$urlHeaderImage(String value) {
        urlHeaderImage = value;
    }

    public String realmGet$urlContact() {
        return urlContact;
    }

    public void realmSet$urlContact(String value) {
        urlContact = value;
    }

    /**
     * Returns the boxed value as stored, null included, so callers decide how to treat a missing
     * flag.
     */
    public Boolean realmGet$innerCircle() {
        return innerCircle;
    }

    public void realmSet$innerCircle(Boolean value) {
        innerCircle = value;
    }

    public Double realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(Double value) {
        latitude = value;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(Double value) {
        longitude = value;
    }

    public int realmGet$activityId() {
        return activityId;
    }

    public void realmSet$activityId(int value) {
        activityId = value;
    }

    public int realmGet$destinationId() {
        return destinationId;
    }

    public void realmSet$destinationId(int value) {
        destinationId = value;
    }

    public int realmGet$categoryId() {
        return categoryId;
    }

    public void realmSet$categoryId(int value) {
        categoryId = value;
    }

    public String realmGet$Group() {
        return Group;
    }

    public void realmSet$Group(String value) {
        Group = value;
    }

    public String realmGet$urlHeaderImageTablet() {
        return urlHeaderImageTablet;
    }

    public void realmSet$urlHeaderImageTablet(String value) {
        urlHeaderImageTablet = value;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        type = value;
    }

    public String realmGet$Footer() {
        return Footer;
    }

    public void realmSet$Footer(String value) {
        Footer = value;
    }

    public String realmGet$FooterRefund() {
        return FooterRefund;
    }

    public void realmSet$FooterRefund(String value) {
        FooterRefund = value;
    }

    public String realmGet$language() {
        return language;
    }

    public void realmSet$language(String value) {
        language = value;
    }
}

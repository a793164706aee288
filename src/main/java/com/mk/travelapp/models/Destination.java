/*
 * Holds one destination record in Realm: names and descriptive texts, header image URLs for phone
 * and tablet, a latitude/longitude pair, a group label, Yelp and TripAdvisor URLs, extra info
 * texts and two local image strings. Public getters and setters forward to per-field
 * realmGet$/realmSet$ methods, and only those methods touch the fields; Realm's managed proxy
 * overrides them so the same calls read and write the stored row. Some fields, such as the
 * coordinates and image strings, are reachable only through setters or the realmGet$ methods.
 */
package com.mk.travelapp.models;

import io.realm.DestinationRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Fields never set keep Java defaults: strings read null, id reads 0 and the coordinates read 0.0.
 */
public class Destination extends RealmObject implements DestinationRealmProxyInterface {
    private int id;
    private String name;
    /**
     * description and fullDescription are independent columns; setting one neither fills nor
     * shortens the other.
     */
    private String description;
    private String fullDescription;
    private String subTitle;
    private String subName;
    /**
     * Phone and tablet header URLs are separate; nothing here falls back from one to the other
     * when one is null.
     */
    private String urlHeaderImage;
    private String urlHeaderImageTablet;
    /**
     * Coordinates default to 0.0, so a record whose position was never set reads as latitude 0,
     * longitude 0, which cannot be told apart from a real point at that spot.
     */
    private double latitude;
    private double longitude;
    private String group;
    /**
     * Yelp and TripAdvisor URLs are plain strings with no format check.
     */
    private String urlYelp;
    private String urlTripAdvisor;
    private String moreInfo;
    /**
     * additionalinfo and moreInfo are separate text columns, each with its own accessors.
     */
    private String additionalinfo;
    /**
     * imagenLocal and imagenLocalTablet have no public getter or setter and are reached only
     * through their realmGet$/realmSet$ methods.
     */
    private String imagenLocal;
    private String imagenLocalTablet;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getFullDescription() {
        return realmGet$fullDescription();
    }

    public void setFullDescription(String fullDescription) {
        realmSet$fullDescription(fullDescription);
    }

    public String getSubTitle() {
        return realmGet$subTitle();
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    public String getSubName() {
        return realmGet$subName();
    }

    public void setSubName(String subName) {
        realmSet$subName(subName);
    }

    public void setUrlHeaderImage(String urlHeaderImage) {
        realmSet$urlHeaderImage(urlHeaderImage);
    }

    public void setUrlHeaderImageTablet(String urlHeaderImageTablet) {
        realmSet$urlHeaderImageTablet(urlHeaderImageTablet);
    }

    /**
     * setLatitude and setLongitude write independently, so setting one alone leaves the other at
     * its earlier value or 0.0.
     */
    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setGroup(String group) {
        realmSet$group(group);
    }

    public String getUrlYelp() {
        return realmGet$urlYelp();
    }

    public void setUrlYelp(String urlYelp) {
        realmSet$urlYelp(urlYelp);
    }

    public String getUrlTripAdvisor() {
        return realmGet$urlTripAdvisor();
    }

    public void setUrlTripAdvisor(String urlTripAdvisor) {
        realmSet$urlTripAdvisor(urlTripAdvisor);
    }

    public String getMoreInfo() {
        return realmGet$moreInfo();
    }

    public void setMoreInfo(String moreInfo) {
        realmSet$moreInfo(moreInfo);
    }

    public String getAdditionalinfo() {
        return realmGet$additionalinfo();
    }

    public void setAdditionalinfo(String additionalinfo) {
        realmSet$additionalinfo(additionalinfo);
    }

    /**
     * These realmGet$/realmSet$ methods are the only code touching the fields; on an object made
     * with new they act as plain field access.
     */
    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        description = value;
    }

    public String realmGet$fullDescription() {
        return fullDescription;
    }

    public void realmSet$fullDescription(String value) {
        fullDescription = value;
    }

    public String realmGet$subTitle() {
        return subTitle;
    }

    public void realmSet$subTitle(String value) {
        subTitle = value;
    }

    public String realmGet$subName() {
        return subName;
    }

    public void realmSet$subName(String value) {
        subName = value;
    }

    public String realmGet$urlHeaderImage() {
        return urlHeaderImage;
    }

    public void realmSet$urlHeaderImage(String value) {
        urlHeaderImage = value;
    }

    public String realmGet$urlHeaderImageTablet() {
        return urlHeaderImageTablet;
    }

    public void realmSet$urlHeaderImageTablet(String value) {
        urlHeaderImageTablet = value;
    }

    /**
     * No public getter exists for the coordinates, so they are read back through realmGet$latitude
     * and realmGet$longitude.
     */
    public double realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(double value) {
        latitude = value;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(double value) {
        longitude = value;
    }

    public String realmGet$group() {
        return group;
    }

    public void realmSet$group(String value) {
        group = value;
    }

    public String realmGet$urlYelp() {
        return urlYelp;
    }

    public void realmSet$urlYelp(String value) {
        urlYelp = value;
    }

    public String realmGet$urlTripAdvisor() {
        return urlTripAdvisor;
    }

    public void realmSet$urlTripAdvisor(String value) {
        urlTripAdvisor = value;
    }

    public String realmGet$moreInfo() {
        return moreInfo;
    }

    public void realmSet$moreInfo(String value) {
        moreInfo = value;
    }

    public String realmGet$additionalinfo() {
        return additionalinfo;
    }

    public void realmSet$additionalinfo(String value) {
        additionalinfo = value;
    }

    public String realmGet$imagenLocal() {
        return imagenLocal;
    }

    public void realmSet$imagenLocal(String value) {
        imagenLocal = value;
    }

    public String realmGet$imagenLocalTablet() {
        return imagenLocalTablet;
    }

    public void realmSet$imagenLocalTablet(String value) {
        imagenLocalTablet = value;
    }
}

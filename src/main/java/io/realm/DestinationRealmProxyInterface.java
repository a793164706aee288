/*
 * Declares getter and setter pairs for a destination record, one pair per stored field, with each
 * getter returning the type its setter takes. Most fields are text, id is an int, and latitude and
 * longitude are primitive doubles. Several fields come in two forms, a plain one and a Tablet one,
 * and each form has its own pair.
 */
package io.realm;

public interface DestinationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$fullDescription();
    public void realmSet$fullDescription(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$subName();
    public void realmSet$subName(String value);
    public String realmGet$urlHeaderImage();
    public void realmSet$urlHeaderImage(String value);
    public String realmGet$urlHeaderImageTablet();
    public void realmSet$urlHeaderImageTablet(String value);
    /**
     * latitude and longitude are primitive doubles here, so they can never be null, unlike the
     * boxed Double pair in RecommendationRealmProxyInterface.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$urlYelp();
    public void realmSet$urlYelp(String value);
    public String realmGet$urlTripAdvisor();
    public void realmSet$urlTripAdvisor(String value);
    public String realmGet$moreInfo();
    public void realmSet$moreInfo(String value);
    public String realmGet$additionalinfo();
    public void realmSet$additionalinfo(String value);
    /**
     * imagenLocal and imagenLocalTablet are separate text fields, in the same way as
     * urlHeaderImage and urlHeaderImageTablet.
     */
    public String realmGet$imagenLocal();
    public void realmSet$imagenLocal(String value);
    public String realmGet$imagenLocalTablet();
    public void realmSet$imagenLocalTablet(String value);
}

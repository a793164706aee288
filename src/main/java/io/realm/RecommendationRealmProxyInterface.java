/*
 * Declares getter and setter pairs for a recommendation record, one pair per stored field, with
 * each getter returning the type its setter takes. Most fields are text, while id, activityId,
 * destinationId and categoryId are primitive ints. innerCircle, latitude and longitude use boxed
 * types.
 */
package io.realm;

public interface RecommendationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$urlHeaderImage();
    public void realmSet$urlHeaderImage(String value);
    public String realmGet$urlContact();
    public void realmSet$urlContact(String value);
    /**
     * innerCircle, latitude and longitude are boxed Boolean and Double, so they can return null;
     * unboxing a null into boolean or double throws NullPointerException.
     */
    public Boolean realmGet$innerCircle();
    public void realmSet$innerCircle(Boolean value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public int realmGet$activityId();
    public void realmSet$activityId(int value);
    public int realmGet$destinationId();
    public void realmSet$destinationId(int value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    /**
     * Group, Footer and FooterRefund start with a capital letter, so callers must use
     * realmGet$Group, not the realmGet$group spelling used in other interfaces.
     */
    public String realmGet$Group();
    public void realmSet$Group(String value);
    public String realmGet$urlHeaderImageTablet();
    public void realmSet$urlHeaderImageTablet(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$Footer();
    public void realmSet$Footer(String value);
    public String realmGet$FooterRefund();
    public void realmSet$FooterRefund(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
}

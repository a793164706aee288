/*
 * Declares getter and setter pairs for a recommendation link: int id and recommendationId, plus
 * text name and url.
 */
package io.realm;

public interface RecommendationLinkRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$recommendationId();
    public void realmSet$recommendationId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}

/*
 * Holds one named link attached to a recommendation as a Realm model object: its own id, the id of
 * the recommendation it belongs to, and a name and url. The public methods forward to the
 * realmGet$/realmSet$ accessors that implement the imported proxy interface.
 */
package com.mk.travelapp.models;

import io.realm.RecommendationLinkRealmProxyInterface;
import io.realm.RealmObject;

public class RecommendationLink extends RealmObject implements RecommendationLinkRealmProxyInterface {
    private int id;
    /**
     * Holds the recommendation's id as a plain int. Nothing here checks that it matches an
     * existing Recommendation's id, and it reads 0 until set.
     */
    private int recommendationId;
    private String name;
    private String url;

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setRecommendationId(int recommendationId) {
        realmSet$recommendationId(recommendationId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Returns null on a new instance. For example, after setUrl("x") it returns "x" through
     * realmGet$url.
     */
    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public int realmGet$recommendationId() {
        return recommendationId;
    }

    public void realmSet$recommendationId(int value) {
        recommendationId = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String value) {
        url = value;
    }
}

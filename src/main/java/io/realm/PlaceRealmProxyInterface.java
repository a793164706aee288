/*
 * Declares getter and setter pairs for a place: an int id, text name and description, and an int
 * destinationId.
 */
package io.realm;

public interface PlaceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * destinationId is a plain int, so no destination object is reached through this interface.
     */
    public int realmGet$destinationId();
    public void realmSet$destinationId(int value);
}

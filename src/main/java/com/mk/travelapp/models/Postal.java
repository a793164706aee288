/*
 * Holds the data for one postal as a Realm model object: file paths, several numeric ids, tint
 * colors, two int flags, and from/to/message text. A few public getters and setters cover the id,
 * source path and format id. Every other field is reachable only through the realmGet$/realmSet$
 * accessors that implement the imported proxy interface. The public methods forward to those
 * accessors as well, so none of them reads or writes a field directly.
 */
package com.mk.travelapp.models;

import io.realm.PostalRealmProxyInterface;
import io.realm.RealmObject;

public class Postal extends RealmObject implements PostalRealmProxyInterface {
    /**
     * Named postalId rather than id, so its accessors are realmGet$postalId/realmSet$postalId.
     */
    private int postalId;
    /**
     * originId is a String while sourceId, formatId and frameId are ints. Callers must keep the
     * types apart when copying values between them.
     */
    private String originId;
    private String sourcePath;
    private String postalPath;
    private int sourceId;
    private int formatId;
    private int frameId;
    /**
     * The tint colors are stored as plain ints. Nothing here checks or converts them, so any int,
     * including 0 for an unset field, is kept as given.
     */
    private int frameTintColor;
    private int hasSign;
    /**
     * hasSign and hasAddressee are ints rather than booleans. They default to 0, and any other
     * value is stored unchanged.
     */
    private int stickerID;
    private int stickerTintColor;
    private int kissID;
    private int kissTintColor;
    private int hasAddressee;
    /**
     * from, to and message have no public accessors. They are set and read only through
     * realmSet$from/realmGet$from and the matching pairs for to and message.
     */
    private String from;
    private String to;
    private String message;

    public void setPostalId(int postalId) {
        realmSet$postalId(postalId);
    }

    /**
     * Forwards to realmGet$sourcePath and returns null on a new instance, since String fields
     * start as null.
     */
    public String getSourcePath() {
        return realmGet$sourcePath();
    }

    public void setSourcePath(String sourcePath) {
        realmSet$sourcePath(sourcePath);
    }

    /**
     * Returns 0 when no format id was ever set, because int fields default to 0. An explicitly
     * stored 0 therefore looks the same as an unset one.
     */
    public int getFormatId() {
        return realmGet$formatId();
    }

    public void setFormatId(int formatId) {
        realmSet$formatId(formatId);
    }

    public int realmGet$postalId() {
        return postalId;
    }

    public void realmSet$postalId(int value) {
        postalId = value;
    }

    public String realmGet$originId() {
        return originId;
    }

    public void realmSet$originId(String value) {
        originId = value;
    }

    public String realmGet$sourcePath() {
        return sourcePath;
    }

    public void realmSet$sourcePath(String value) {
        sourcePath = value;
    }

    public String realmGet$postalPath() {
        return postalPath;
    }

    public void realmSet$postalPath(String value) {
        postalPath = value;
    }

    public int realmGet$sourceId() {
        return sourceId;
    }

    public void realmSet$sourceId(int value) {
        sourceId = value;
    }

    public int realmGet$formatId() {
        return formatId;
    }

    public void realmSet$formatId(int value) {
        formatId = value;
    }

    public int realmGet$frameId() {
        return frameId;
    }

    public void realmSet$frameId(int value) {
        frameId = value;
    }

    public int realmGet$frameTintColor() {
        return frameTintColor;
    }

    public void realmSet$frameTintColor(int value) {
        frameTintColor = value;
    }

    public int realmGet$hasSign() {
        return hasSign;
    }

    public void realmSet$hasSign(int value) {
        hasSign = value;
    }

    public int realmGet$stickerID() {
        return stickerID;
    }

    public void realmSet$stickerID(int value) {
        stickerID = value;
    }

    public int realmGet$stickerTintColor() {
        return stickerTintColor;
    }

    public void realmSet$stickerTintColor(int value) {
        stickerTintColor = value;
    }

    public int realmGet$kissID() {
        return kissID;
    }

    public void realmSet$kissID(int value) {
        kissID = value;
    }

    public int realmGet$kissTintColor() {
        return kissTintColor;
    }

    public void realmSet$kissTintColor(int value) {
        kissTintColor = value;
    }

    public int realmGet$hasAddressee() {
        return hasAddressee;
    }

    public void realmSet$hasAddressee(int value) {
        hasAddressee = value;
    }

    public String realmGet$from() {
        return from;
    }

    public void realmSet$from(String value) {
        from = value;
    }

    public String realmGet$to() {
        return to;
    }

    public void realmSet$to(String value) {
        to = value;
    }

    public String realmGet$message() {
        return message;
    }

    public void realmSet$message(String value) {
        message = value;
    }
}

/*
 * Declares getter and setter pairs for a postal record, one pair per stored field with matching
 * types. Most fields are ints: postalId, sourceId, formatId, frameId, stickerID, kissID, hasSign,
 * hasAddressee and the tint colors. originId, sourcePath, postalPath, from, to and message are
 * text.
 */
package io.realm;

public interface PostalRealmProxyInterface {
    /**
     * postalId is an int while originId is a String, so the two cannot be compared without a
     * conversion.
     */
    public int realmGet$postalId();
    public void realmSet$postalId(int value);
    public String realmGet$originId();
    public void realmSet$originId(String value);
    public String realmGet$sourcePath();
    public void realmSet$sourcePath(String value);
    public String realmGet$postalPath();
    public void realmSet$postalPath(String value);
    public int realmGet$sourceId();
    public void realmSet$sourceId(int value);
    public int realmGet$formatId();
    public void realmSet$formatId(int value);
    public int realmGet$frameId();
    public void realmSet$frameId(int value);
    /**
     * The tint colors are stored as int values here, unlike the String rgbColor in
     * ColorRealmProxyInterface.
     */
    public int realmGet$frameTintColor();
    public void realmSet$frameTintColor(int value);
    /**
     * hasSign and hasAddressee are declared as int rather than boolean, so any int value can be
     * set through them.
     */
    public int realmGet$hasSign();
    public void realmSet$hasSign(int value);
    public int realmGet$stickerID();
    public void realmSet$stickerID(int value);
    public int realmGet$stickerTintColor();
    public void realmSet$stickerTintColor(int value);
    public int realmGet$kissID();
    public void realmSet$kissID(int value);
    public int realmGet$kissTintColor();
    public void realmSet$kissTintColor(int value);
    public int realmGet$hasAddressee();
    public void realmSet$hasAddressee(int value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}

/*
 * Declares getter and setter pairs for a session: an int id, text userId, language, languageLocal
 * and token, and primitive booleans sessionActive and legalsAccepted.
 */
package io.realm;

public interface SessionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$languageLocal();
    public void realmSet$languageLocal(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public boolean realmGet$sessionActive();
    public void realmSet$sessionActive(boolean value);
    /**
     * legalsAccepted has the same name and type as in ConfigurationRealmProxyInterface, but each
     * interface declares its own field.
     */
    public boolean realmGet$legalsAccepted();
    public void realmSet$legalsAccepted(boolean value);
}

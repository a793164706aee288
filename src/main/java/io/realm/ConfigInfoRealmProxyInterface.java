/*
 * Declares getter and setter pairs for configuration info: int id and perfilStatus, and text
 * fields urlPerfil, urlPDF, urlPDFTablet and token.
 */
package io.realm;

public interface ConfigInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$urlPerfil();
    public void realmSet$urlPerfil(String value);
    public int realmGet$perfilStatus();
    public void realmSet$perfilStatus(int value);
    public String realmGet$urlPDF();
    public void realmSet$urlPDF(String value);
    /**
     * urlPDFTablet is its own field beside urlPDF, so the two are read and written separately.
     */
    public String realmGet$urlPDFTablet();
    public void realmSet$urlPDFTablet(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}

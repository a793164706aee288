/*
 * Declares getter and setter pairs for dateProgram, idDestination, dateFile, temp, max, min and
 * mode. Unlike the other interfaces, it has no id pair.
 */
package io.realm;

public interface WheaterRealmProxyInterface {
    /**
     * dateProgram and dateFile are Strings rather than Date values, so any date comparison needs
     * parsing first.
     */
    public String realmGet$dateProgram();
    public void realmSet$dateProgram(String value);
    public int realmGet$idDestination();
    public void realmSet$idDestination(int value);
    public String realmGet$dateFile();
    public void realmSet$dateFile(String value);
    /**
     * temp, max and min are Strings rather than numbers, so any arithmetic on them needs parsing
     * first.
     */
    public String realmGet$temp();
    public void realmSet$temp(String value);
    public String realmGet$max();
    public void realmSet$max(String value);
    public String realmGet$min();
    public void realmSet$min(String value);
    public String realmGet$mode();
    public void realmSet$mode(String value);
}

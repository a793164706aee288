// Stands in for ksoap2-android's SoapPrimitive (not served): a simple-typed result, its text given by toString().
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

// Stands in for ksoap2-android's SoapSerializationEnvelope (not served): only the members the app uses.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** When true the request's properties are written in the method's namespace, as ASP.NET asmx services bind them. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The method's result as the transport read it (a SoapPrimitive), or null when the answer held none. */
    public Object getResponse() {
        return bodyIn;
    }
}

/*
 * Holds absence objects parsed from a SOAP element's children and presents them to ksoap2 as one
 * property per element, all named absence. The no-argument constructor starts empty for callers to
 * fill; the SoapObject constructor parses.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Vectorabsence extends Vector<absence> implements KvmSerializable {
    public Vectorabsence() {
    }

    /**
     * The element must not be null, because getPropertyCount is called on it straight away.
     * Children that are null or not exactly SoapObject are skipped.
     */
    public Vectorabsence(SoapObject soapObject) {
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            if (soapObject.getProperty(i) != null && soapObject.getProperty(i).getClass().equals(SoapObject.class)) {
                add(new absence((SoapObject) soapObject.getProperty(i)));
            }
        }
    }

    /**
     * Delegates to Vector.get, so an index at or past size() throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override // org.ksoap2.serialization.KvmSerializable
    public final Object getProperty(int i) {
        return get(i);
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final int getPropertyCount() {
        return size();
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = "absence";
        propertyInfo.type = absence.class;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void setProperty(int i, Object obj) {
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final String getInnerText() {
        return null;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void setInnerText(String str) {
    }
}

/*
 * Collects preference objects from a SOAP response into a vector that ksoap2 can walk by index.
 * The SoapObject constructor fills it, and the KvmSerializable getters only read it back.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class Vectorpreference extends Vector<preference> implements KvmSerializable {
    public Vectorpreference() {
    }
    @Override
    @SuppressWarnings("rawtypes")
    public final void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.type = preference.class;
        info.name = "preferences";
    }

    public Vectorpreference(SoapObject inSoapObject) {
        // The argument must be non-null. Children that are null or not exactly SoapObject are
        // skipped without error.
        for (int propIdx = 0, cnt = inSoapObject.getPropertyCount(); propIdx < cnt; propIdx++) {
            Object innerObject = inSoapObject.getProperty(propIdx);
            if (innerObject == null || innerObject.getClass().equals(SoapObject.class) == false) {
            } else {
                SoapObject inner = (SoapObject)inSoapObject.getProperty(propIdx);
                preference res = new preference( inner);
                this.add( res );
            }
        }
    }



    public final String getInnerText() {
        return null;
    }

    /**
     * Indices follow the filtered list, not the response, and a position at or past size() throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Object getProperty(int arg0) {
        return this.get( arg0 );
    }

    public final int getPropertyCount() {
        return size();
    }

    public final void setInnerText(String arg0) {
    }

    public final void setProperty(int arg0, Object arg1) {
    }

}

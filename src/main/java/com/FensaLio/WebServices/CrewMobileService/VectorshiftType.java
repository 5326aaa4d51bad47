/*
 * Gathers the SoapObject children of a response into shiftType objects and publishes them to
 * ksoap2 as an indexed property list. Data enters through the SoapObject constructor, and later
 * calls only read the stored elements.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class VectorshiftType extends Vector<shiftType> implements KvmSerializable {
    public VectorshiftType() {
    }
    @Override
    @SuppressWarnings("rawtypes")
    public final void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.type = shiftType.class;
        info.name = "shiftType";
    }

    public VectorshiftType(SoapObject inSoapObject) {
        // Children that are null or not exactly SoapObject are silently dropped. For example,
        // children of object, string, object give two entries at indices 0 and 1. The argument
        // must be non-null.
        for (int propIdx = 0, cnt = inSoapObject.getPropertyCount(); propIdx < cnt; propIdx++) {
            Object innerObject = inSoapObject.getProperty(propIdx);
            if (innerObject == null || innerObject.getClass().equals(SoapObject.class) == false) {
            } else {
                SoapObject inner = (SoapObject)inSoapObject.getProperty(propIdx);
                shiftType res = new shiftType( inner);
                this.add( res );
            }
        }
    }



    public final String getInnerText() {
        return null;
    }

    public final Object getProperty(int arg0) {
        return this.get( arg0 );
    }

    /**
     * Counts only the converted entries that getProperty can return.
     */
    public final int getPropertyCount() {
        return size();
    }

    public final void setInnerText(String arg0) {
    }

    public final void setProperty(int arg0, Object arg1) {
    }

}

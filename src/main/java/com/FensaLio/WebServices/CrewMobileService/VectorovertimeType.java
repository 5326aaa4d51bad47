/*
 * Turns the repeated children of a SOAP response into a list of overtimeType objects and hands
 * them back to ksoap2 as indexed properties. The SoapObject constructor fills the vector once, and
 * getPropertyCount and getProperty then read it directly.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class VectorovertimeType extends Vector<overtimeType> implements KvmSerializable {
    public VectorovertimeType() {
    }
    @Override
    @SuppressWarnings("rawtypes")
    public final void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.type = overtimeType.class;
        info.name = "overtimeType";
    }

    public VectorovertimeType(SoapObject inSoapObject) {
        // Only children whose class is exactly SoapObject are converted, in order. Nulls, plain
        // values and subclasses are skipped, so three children with one text value give two
        // entries. A null argument throws here.
        for (int propIdx = 0, cnt = inSoapObject.getPropertyCount(); propIdx < cnt; propIdx++) {
            Object innerObject = inSoapObject.getProperty(propIdx);
            if (innerObject == null || innerObject.getClass().equals(SoapObject.class) == false) {
            } else {
                SoapObject inner = (SoapObject)inSoapObject.getProperty(propIdx);
                overtimeType res = new overtimeType( inner);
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

    public final int getPropertyCount() {
        return size();
    }

    public final void setInnerText(String arg0) {
    }

    public final void setProperty(int arg0, Object arg1) {
    }

}

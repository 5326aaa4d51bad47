/*
 * Builds a list of picture objects from a SOAP response and presents it to ksoap2 as indexed
 * properties, all sharing one element type and name.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class Vectorpicture extends Vector<picture> implements KvmSerializable {
    @SuppressWarnings("rawtypes")
    public final void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.type = picture.class;
        info.name = "picture";
    }
    public Vectorpicture(SoapObject inSoapObject) {
        // A null response leaves the vector empty instead of throwing. There is no no-argument
        // constructor, so this is the only way to build one.
        if (inSoapObject == null) {
            return;
        }
        for (int propIdx = 0, cnt = inSoapObject.getPropertyCount(); propIdx < cnt; propIdx++) {
            Object innerObject = inSoapObject.getProperty(propIdx);
            // Only children whose class is exactly SoapObject become pictures. Nulls and simple
            // values are dropped, so indices here can differ from those in the response.
            if (innerObject == null || innerObject.getClass().equals(SoapObject.class) == false) {
            } else {
                SoapObject inner = (SoapObject)inSoapObject.getProperty(propIdx);
                picture res = new picture( inner);
                this.add( res );
            }
        }
    }

    public final String getInnerText() {
        return null;
    }

    /**
     * Delegates to Vector.get, so an index at or past size() throws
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

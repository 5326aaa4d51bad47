/*
 * Holds an id and name pair that ksoap2 writes as id and name elements and that can be read back
 * from a SOAP object. IncidentList2 builds one from each incidentSymptom element.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Symptom implements KvmSerializable {

    public int id;
    public String name;

    public Symptom() {
    }

    /**
     * Index 0 returns id boxed as Integer and index 1 returns name; anything else gives null.
     */
    @Override
    public final Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                return name;
            default:
                return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        return 2;
    }

    /**
     * Other indexes leave info unchanged.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                break;
        }
    }

    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    /**
     * Null input leaves id at 0 and name at null. An id given as SoapPrimitive text is parsed, so
     * "9" becomes 9, and non-numeric text throws NumberFormatException; a Number is cast. name
     * takes SoapPrimitive text or a String, and any other type leaves it null.
     */
    public Symptom(SoapObject soapsub) {
        if (soapsub != null) {
            if (soapsub.hasProperty("id")) {
                Object obj = soapsub.getProperty("id");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    id = Integer.parseInt(((SoapPrimitive) soapsub
                            .getProperty("id")).toString());
                else if (obj != null && obj instanceof Number)
                    id = (Integer) soapsub.getProperty("id");
            }
            if (soapsub.hasProperty("name")) {
                Object obj = soapsub.getProperty("name");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    name = ((SoapPrimitive) soapsub.getProperty("name"))
                            .toString();
                else if (obj != null && obj instanceof String)
                    name = (String) soapsub.getProperty("name");
            }
        }
    }
}

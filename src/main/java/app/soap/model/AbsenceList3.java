/*
 * Holds absence records in a list that ksoap2 can write out and that can also be filled from a
 * SOAP response. When writing, the serializer takes the count from getPropertyCount and each
 * element from getProperty, and getPropertyInfo names every element absencesType of type Absence2.
 * When reading, the SoapObject constructor walks the response's children, builds one Absence2 per
 * child object, copies date, absenceText, priority and absenceId into it, and appends it in
 * response order.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AbsenceList3 extends Vector<Absence2> implements KvmSerializable {

    /**
     * Creates an empty list, for building a request by adding Absence2 items directly.
     */
    public AbsenceList3() {
    }

    /**
     * The index must be below size(); otherwise Vector.get throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object getProperty(int index) {
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    /**
     * The index is ignored, so every element is written under the same name and type, as a run of
     * absencesType elements.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties,
                                      PropertyInfo info) {
        info.name = "absencesType";
        info.type = Absence2.class;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
     * java.lang.Object)
     */
    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    /**
     * A null response gives an empty list rather than an exception.
     */
    public AbsenceList3(SoapObject soapsub) {
        if (soapsub != null) {
            int size = soapsub.getPropertyCount();
            for (int i = 0; i < size; i++) {
                Object obj = soapsub.getProperty(i);
                // Only children whose class is exactly SoapObject become entries, and primitive
                // children are skipped, so the list can be shorter than getPropertyCount.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject j = (SoapObject) soapsub.getProperty(i);
                    // Each field below is assigned only when its property is present and of a
                    // handled type, so anything else keeps the value Absence2(0) gives it.
                    Absence2 objAbsence2 = new Absence2(0);
                    if (j != null) {
                        if (j.hasProperty("date")) {
                            Object objprop = j.getProperty("date");
                            // A SoapPrimitive yields its text through toString, and a plain String
                            // is taken as is. Any other type leaves the field unchanged.
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class)) {
                                objAbsence2.date = ((SoapPrimitive) j
                                        .getProperty("date")).toString();
                            } else if (objprop != null
                                    && objprop instanceof String) {
                                objAbsence2.date = (String) j
                                        .getProperty("date");
                            }
                        }
                        if (j.hasProperty("absenceText")) {
                            Object objprop = j.getProperty("absenceText");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class)) {
                                objAbsence2.absenceText = ((SoapPrimitive) j
                                        .getProperty("absenceText")).toString();
                            } else if (objprop != null
                                    && objprop instanceof String) {
                                objAbsence2.absenceText = (String) j
                                        .getProperty("absenceText");
                            }
                        }
                        if (j.hasProperty("priority")) {
                            Object objprop = j.getProperty("priority");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class)) {
                                // Text such as "3" parses to 3. Non-numeric or empty text makes
                                // Integer.parseInt throw NumberFormatException, and then no list
                                // is produced.
                                objAbsence2.priority = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("priority"))
                                                .toString());
                            } else if (objprop != null
                                    && objprop instanceof Number) {
                                objAbsence2.priority = (Integer) j
                                        .getProperty("priority");
                            }
                        }
                        if (j.hasProperty("absenceId")) {
                            Object objprop = j.getProperty("absenceId");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class)) {
                                objAbsence2.absenceId = ((SoapPrimitive) j
                                        .getProperty("absenceId")).toString();
                            } else if (objprop != null
                                    && objprop instanceof String) {
                                objAbsence2.absenceId = (String) j
                                        .getProperty("absenceId");
                            }
                        }
                    }
                    // Appended even when none of its properties matched, which keeps one entry per
                    // child object.
                    this.add(objAbsence2);
                }
            }
        }
    }
}

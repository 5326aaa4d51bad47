/*
 * Converts a ksoap2 node listing shifts into ShiftRecord objects and serializes that list through
 * ksoap2. The constructor steps through the children by position and builds a ShiftRecord for each
 * child that is exactly a SoapObject. It fills fields from matching keys: approved becomes a
 * boolean, id and the two times are parsed as integers, and the rest are copied as text. The
 * KvmSerializable methods read the Vector as it stands, while setProperty discards what it is
 * given, so content comes only from the constructor or from Vector methods.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShiftList extends Vector implements KvmSerializable {
    /**
     * Empty list for callers that add records themselves.
     */
    public ShiftList() {
    }

    public ShiftList(SoapObject soapObject) {
        // Null input gives an empty list.
        if (soapObject == null)
            return;
        int i = soapObject.getPropertyCount();
        // The list order follows the response order of the children.
        for (int j = 0; j < i; j++) {
            Object object = soapObject.getProperty(j);
            if (object != null) {
                // Exact class check: text children and SoapObject subclasses are skipped without
                // leaving a gap in the list.
                if (object.getClass().equals(SoapObject.class)) {
                    SoapObject shiftObject = (SoapObject) soapObject.getProperty(j);
                    // Made before any key is read, so missing keys leave the values ShiftRecord(0)
                    // sets.
                    ShiftRecord shiftRecord = new ShiftRecord(0);
                    if (shiftObject != null) {
                        Object object1;
                        // All fields follow one pattern. A missing key or null value leaves the
                        // field untouched, SoapPrimitive text is converted, a value already of the
                        // Java type is used, and other types are ignored; a node carrying only id
                        // and name sets just those two.
                        if (shiftObject.hasProperty("approved")) {
                            object1 = shiftObject.getProperty("approved");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Any text other than exactly "0" or "false" counts as
                                    // approved, including "" and "1".
                                    shiftRecord.approved = !object1.toString().equals("0")
                                            && !object1.toString().equals("false");
                                } else {
                                    // A value that is already a Boolean is unboxed directly.
                                    if (object1 instanceof Boolean)
                                        shiftRecord.approved = (Boolean) object1;
                                }
                            }
                        }
                        // The response key is lowercase shifttype while the field is shiftType;
                        // the match on the key is exact.
                        if (shiftObject.hasProperty("shifttype")) {
                            object1 = shiftObject.getProperty("shifttype");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.shiftType = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.shiftType = (String) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("id")) {
                            object1 = shiftObject.getProperty("id");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Non-numeric text throws NumberFormatException out of the
                                    // constructor, so no list is returned.
                                    shiftRecord.id = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftRecord.id = (Integer) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("name")) {
                            object1 = shiftObject.getProperty("name");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.name = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.name = (String) object1;
                                }
                            }
                        }
                        // Dates are copied as text without parsing.
                        if (shiftObject.hasProperty("date")) {
                            object1 = shiftObject.getProperty("date");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.date = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.date = (String) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("startTime")) {
                            object1 = shiftObject.getProperty("startTime");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Times must be decimal integers in text: "1330" gives 1330,
                                    // while "13:30" throws NumberFormatException.
                                    shiftRecord.startTime = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftRecord.startTime = (Integer) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("endTime")) {
                            object1 = shiftObject.getProperty("endTime");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.endTime = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftRecord.endTime = (Integer) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("signonPoint")) {
                            object1 = shiftObject.getProperty("signonPoint");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Sign-on and sign-off points are kept as the server's text.
                                    shiftRecord.signonPoint = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.signonPoint = (String) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("signoffPoint")) {
                            object1 = shiftObject.getProperty("signoffPoint");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.signoffPoint = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.signoffPoint = (String) object1;
                                }
                            }
                        }
                        if (shiftObject.hasProperty("comments")) {
                            object1 = shiftObject.getProperty("comments");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftRecord.comments = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftRecord.comments = (String) object1;
                                }
                            }
                        }
                    }
                    // One record is added per qualifying child, even if none of its keys were
                    // present.
                    add(shiftRecord);
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        // The index goes straight to Vector.get, which throws ArrayIndexOutOfBoundsException past
        // the end.
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        // Uses the live size, so records added later are serialized too.
        return size();
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every index gets the same element name, shiftBSAGType, and the class ShiftRecord; the
        // index is not consulted.
        info.name = "shiftBSAGType";
        info.type = ShiftRecord.class;
    }

    @Override
    public final void setProperty(int index, Object value) {
    }
}

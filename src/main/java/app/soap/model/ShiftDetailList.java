/*
 * Parses a ksoap2 node whose children each describe one shift detail into a list of ShiftDetail
 * objects, and serializes that list back through ksoap2. The constructor visits the children in
 * order and turns each child that is exactly a SoapObject into a ShiftDetail. It copies the named
 * fields it finds, parsing numeric text with Integer.parseInt and keeping other values as text.
 * The KvmSerializable side reads the live Vector, so serialization sees later additions, while
 * setProperty stores nothing.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShiftDetailList extends Vector implements KvmSerializable {
    /**
     * Empty list; callers fill it with add().
     */
    public ShiftDetailList() {
    }

    public ShiftDetailList(SoapObject soapObject) {
        // A null node gives an empty list.
        if (soapObject == null)
            return;
        int i = soapObject.getPropertyCount();
        for (int j = 0; j < i; j++) {
            // Each child is fetched by position, so the list order follows the response order.
            Object object = soapObject.getProperty(j);
            if (object != null) {
                // Only children whose class is exactly SoapObject become details. For example, a
                // node with five children, one of them text, yields four entries.
                if (object.getClass().equals(SoapObject.class)) {
                    SoapObject detailObject = (SoapObject) soapObject.getProperty(j);
                    // Created before the fields are read, so keys missing from the node leave
                    // whatever values ShiftDetail(0) gives.
                    ShiftDetail shiftDetail = new ShiftDetail(0);
                    if (detailObject != null) {
                        Object object1;
                        // Per-field pattern: an absent key or a null value leaves the field alone,
                        // SoapPrimitive text is converted, and a value already of the field's Java
                        // type is used directly. Anything else is ignored.
                        if (detailObject.hasProperty("workContent")) {
                            object1 = detailObject.getProperty("workContent");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.workContent = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.workContent = (String) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("id")) {
                            object1 = detailObject.getProperty("id");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Non-numeric text makes parseInt throw NumberFormatException,
                                    // which escapes the constructor and discards the partly built
                                    // list.
                                    shiftDetail.id = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftDetail.id = (Integer) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("name")) {
                            object1 = detailObject.getProperty("name");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.name = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.name = (String) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("date")) {
                            object1 = detailObject.getProperty("date");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Kept as the server's text; no date parsing or validation
                                    // happens here.
                                    shiftDetail.date = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.date = (String) object1;
                                }
                            }
                        }
                        // startTime and endTime need whole numbers in decimal text: "480" becomes
                        // 480, while "08:00" throws NumberFormatException.
                        if (detailObject.hasProperty("startTime")) {
                            object1 = detailObject.getProperty("startTime");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.startTime = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftDetail.startTime = (Integer) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("endTime")) {
                            object1 = detailObject.getProperty("endTime");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.endTime = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        shiftDetail.endTime = (Integer) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("signonPoint")) {
                            object1 = detailObject.getProperty("signonPoint");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.signonPoint = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.signonPoint = (String) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("signoffPoint")) {
                            object1 = detailObject.getProperty("signoffPoint");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.signoffPoint = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.signoffPoint = (String) object1;
                                }
                            }
                        }
                        if (detailObject.hasProperty("comments")) {
                            object1 = detailObject.getProperty("comments");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    shiftDetail.comments = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        shiftDetail.comments = (String) object1;
                                }
                            }
                        }
                    }
                    // Every qualifying child adds one ShiftDetail, even when none of its keys
                    // matched.
                    add(shiftDetail);
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        // Reads from the Vector, so an index past the end throws ArrayIndexOutOfBoundsException.
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        // Uses the live size, so the count matches what get() can return.
        return size();
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every element is described as shiftDetailType of class ShiftDetail, whatever the index.
        info.name = "shiftDetailType";
        info.type = ShiftDetail.class;
    }

    @Override
    public final void setProperty(int index, Object value) {
    }
}

/*
 * Turns a ksoap2 response node into a list of PreferenceEntry objects and lets ksoap2 send that
 * list back out. The SoapObject constructor walks the node's children in order and builds one
 * entry for each child that is exactly a SoapObject. It copies each known named field from that
 * child, converting text primitives to int or String as the field needs. The KvmSerializable
 * methods expose the Vector's own contents, so whatever is in the list is what gets serialized,
 * whether the constructor added it or a caller did through Vector methods. setProperty stores
 * nothing, so ksoap2's own deserializer never fills the list.
 */
package app.soap.model;

import com.norvirel.crewMobile.dataModel.PreferenceStatus;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Raw Vector: elements are untyped, so readers must cast them, and the SoapObject constructor only
 * ever adds PreferenceEntry instances.
 */
public class PreferenceList2 extends Vector implements KvmSerializable {
    /**
     * Empty list for callers that build a request by hand with add().
     */
    public PreferenceList2() {
    }

    public PreferenceList2(SoapObject soapObject) {
        // A null node yields an empty list rather than an exception.
        if (soapObject == null)
            return;
        // Children are read by position, so their order in the response becomes the list order;
        // three entry nodes give indexes 0, 1 and 2.
        int i = soapObject.getPropertyCount();
        for (int j = 0; j < i; j++) {
            Object object = soapObject.getProperty(j);
            if (object != null) {
                // Exact class match: primitive children and any subclass of SoapObject are skipped
                // and take no slot in the list.
                if (object.getClass().equals(SoapObject.class)) {
                    SoapObject entryObject = (SoapObject) soapObject.getProperty(j);
                    // Created before any key is read, so the fields below overwrite its values
                    // only when their key is present and usable.
                    PreferenceEntry preferenceEntry = new PreferenceEntry(0);
                    if (entryObject != null) {
                        Object object1;
                        // Every field follows one pattern. An absent key or a null value keeps the
                        // prior value, a SoapPrimitive is converted from its text, a value already
                        // of the field's Java type is taken as is, and any other type is ignored.
                        if (entryObject.hasProperty("prefId")) {
                            object1 = entryObject.getProperty("prefId");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    // Integer.parseInt throws NumberFormatException on text such
                                    // as "12a". That exception escapes the constructor, so a
                                    // single non-numeric value means no list is returned.
                                    preferenceEntry.prefId = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.prefId = (Integer) object1;
                                }
                            }
                        }
                        // Kept as the server's text unchanged; no date format is checked here.
                        if (entryObject.hasProperty("date")) {
                            object1 = entryObject.getProperty("date");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.date = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.date = (String) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("name")) {
                            object1 = entryObject.getProperty("name");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.name = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.name = (String) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("shortName")) {
                            object1 = entryObject.getProperty("shortName");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.shortName = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.shortName = (String) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("from")) {
                            object1 = entryObject.getProperty("from");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.from = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.from = (String) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("to")) {
                            object1 = entryObject.getProperty("to");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.to = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.to = (String) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("comment")) {
                            object1 = entryObject.getProperty("comment");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.comment = object1.toString();
                                } else {
                                    if (object1 instanceof String)
                                        preferenceEntry.comment = (String) object1;
                                }
                            }
                        }
                        // prefType and the prefTypeId key further down are separate keys, and each
                        // fills its own field.
                        if (entryObject.hasProperty("prefType")) {
                            object1 = entryObject.getProperty("prefType");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.prefType = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.prefType = (Integer) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("fixedFrom")) {
                            object1 = entryObject.getProperty("fixedFrom");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.fixedFrom = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.fixedFrom = (Integer) object1;
                                }
                            }
                        }
                        if (entryObject.hasProperty("fixedTo")) {
                            object1 = entryObject.getProperty("fixedTo");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.fixedTo = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.fixedTo = (Integer) object1;
                                }
                            }
                        }
                        // Color values must be decimal integer text, optionally signed; hex text
                        // such as FF0000 makes parseInt throw.
                        if (entryObject.hasProperty("backgroundColor")) {
                            object1 = entryObject.getProperty("backgroundColor");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.backgroundColor = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.backgroundColor = (Integer) object1;
                                }
                            }
                        }
                        // The response key is spelled forgroundColor while the field is
                        // foregroundColor. Matching is exact, so a response that uses the other
                        // spelling leaves the field unset.
                        if (entryObject.hasProperty("forgroundColor")) {
                            object1 = entryObject.getProperty("forgroundColor");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.foregroundColor = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.foregroundColor = (Integer) object1;
                                }
                            }
                        }
                        // Unlike the other fields, a status key that is present but null or of an
                        // unexpected type is set to PreferenceStatus.UNKNOWN.value instead of
                        // being left alone. Only an absent key keeps the prior value.
                        if (entryObject.hasProperty("status")) {
                            object1 = entryObject.getProperty("status");
                            if (object1 != null && object1.getClass().equals(SoapPrimitive.class)) {
                                preferenceEntry.status = Integer.parseInt(object1.toString());
                            } else if (object1 != null && object1 instanceof Number) {
                                preferenceEntry.status = (Integer) object1;
                            } else {
                                preferenceEntry.status = PreferenceStatus.UNKNOWN.value;
                            }
                        }
                        if (entryObject.hasProperty("prefTypeId")) {
                            object1 = entryObject.getProperty("prefTypeId");
                            if (object1 != null) {
                                if (object1.getClass().equals(SoapPrimitive.class)) {
                                    preferenceEntry.prefTypeId = Integer.parseInt(object1.toString());
                                } else {
                                    if (object1 instanceof Number)
                                        preferenceEntry.prefTypeId = (Integer) object1;
                                }
                            }
                        }
                    }
                    // One entry is added per qualifying child, even when none of the expected keys
                    // matched.
                    add(preferenceEntry);
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        // The index maps straight onto the Vector, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException from get.
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        // Tracks the current size, so entries added after construction are serialized too.
        return size();
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every index reports the same element name and type, so each entry is written as a
        // preferences element of class PreferenceEntry; the index and table are not consulted.
        info.name = "preferences";
        info.type = PreferenceEntry.class;
    }

    @Override
    public final void setProperty(int index, Object value) {
    }
}

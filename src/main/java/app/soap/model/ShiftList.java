package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A list of ShiftRecord, one per child that is exactly a SoapObject. Other children are skipped
 * and order follows the reply.
 */
public class ShiftList extends Vector implements KvmSerializable {
    public ShiftList() {
    }

    public ShiftList(SoapObject soapObject) {
        if (soapObject == null)
            return;
        int i = soapObject.getPropertyCount();
        for (int j = 0; j < i; j++) {
            Object object = soapObject.getProperty(j);
            if (object != null) {
                boolean bool1 = object.getClass().equals(SoapObject.class);
                if (bool1) {
                    SoapObject shiftObject = (SoapObject) soapObject.getProperty(j);
                    // The record is added even when none of its elements is present.
                    ShiftRecord shiftRecord = new ShiftRecord(0);
                    if (shiftObject != null) {
                        Object object1;
                        boolean bool2;
                        boolean bool3 = shiftObject.hasProperty("approved");
                        if (bool3) {
                            object1 = shiftObject.getProperty("approved");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    // Any text other than exactly "0" or "false" counts as
                                    // approved, including "" and "1".
                                    shiftRecord.approved = !object1.toString().equals("0")
                                            && !object1.toString().equals("false");
                                } else {
                                    // Only a Boolean is accepted here; any other non-primitive
                                    // type leaves approved at its default.
                                    bool2 = object1 instanceof Boolean;
                                    if (bool2)
                                        shiftRecord.approved = (Boolean) object1;
                                }
                            }
                        }
                        // The element name is all lower case, "shifttype", while the field is
                        // shiftType.
                        bool3 = shiftObject.hasProperty("shifttype");
                        if (bool3) {
                            object1 = shiftObject.getProperty("shifttype");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.shiftType = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftRecord.shiftType = (String) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("id");
                        if (bool3) {
                            object1 = shiftObject.getProperty("id");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    // Empty or non-numeric text throws NumberFormatException and
                                    // aborts the whole list. The same applies to startTime and
                                    // endTime.
                                    shiftRecord.id = Integer.parseInt(object1.toString());
                                } else {
                                    bool2 = object1 instanceof Number;
                                    // The cast accepts only an Integer; other Number types throw
                                    // ClassCastException.
                                    if (bool2)
                                        shiftRecord.id = (Integer) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("name");
                        if (bool3) {
                            object1 = shiftObject.getProperty("name");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.name = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftRecord.name = (String) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("date");
                        if (bool3) {
                            object1 = shiftObject.getProperty("date");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.date = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftRecord.date = (String) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("startTime");
                        if (bool3) {
                            object1 = shiftObject.getProperty("startTime");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.startTime = Integer.parseInt(object1.toString());
                                } else {
                                    bool2 = object1 instanceof Number;
                                    if (bool2)
                                        shiftRecord.startTime = (Integer) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("endTime");
                        if (bool3) {
                            object1 = shiftObject.getProperty("endTime");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.endTime = Integer.parseInt(object1.toString());
                                } else {
                                    bool2 = object1 instanceof Number;
                                    if (bool2)
                                        shiftRecord.endTime = (Integer) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("signonPoint");
                        if (bool3) {
                            object1 = shiftObject.getProperty("signonPoint");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.signonPoint = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftRecord.signonPoint = (String) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("signoffPoint");
                        if (bool3) {
                            object1 = shiftObject.getProperty("signoffPoint");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftRecord.signoffPoint = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftRecord.signoffPoint = (String) object1;
                                }
                            }
                        }
                        bool3 = shiftObject.hasProperty("comments");
                        if (bool3) {
                            Object object3 = shiftObject.getProperty("comments");
                            if (object3 != null) {
                                boolean bool = object3.getClass().equals(SoapPrimitive.class);
                                if (bool) {
                                    shiftRecord.comments = object3.toString();
                                } else {
                                    bool = object3 instanceof String;
                                    if (bool)
                                        shiftRecord.comments = (String) object3;
                                }
                            }
                        }
                    }
                    add(shiftRecord);
                }
            }
        }
    }

    /**
     * An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object getProperty(int paramInt) {
        return get(paramInt);
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    /**
     * Every index reports the name "shiftBSAGType" with type ShiftRecord.
     */
    @Override
    public final void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        paramPropertyInfo.name = "shiftBSAGType";
        paramPropertyInfo.type = ShiftRecord.class;
    }

    /**
     * Values handed in by the serialiser are discarded.
     */
    @Override
    public final void setProperty(int paramInt, Object paramObject) {
    }
}

package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A list of ShiftDetail, one per child that is exactly a SoapObject. Other children are skipped
 * and order follows the reply.
 */
public class ShiftDetailList extends Vector implements KvmSerializable {
    public ShiftDetailList() {
    }

    public ShiftDetailList(SoapObject soapObject) {
        if (soapObject == null)
            return;
        int i = soapObject.getPropertyCount();
        for (int j = 0; j < i; j++) {
            Object object = soapObject.getProperty(j);
            if (object != null) {
                boolean bool1 = object.getClass().equals(SoapObject.class);
                if (bool1) {
                    SoapObject detailObject = (SoapObject) soapObject.getProperty(j);
                    // The detail is added even when none of its elements is present; missing
                    // fields keep their constructor defaults.
                    ShiftDetail shiftDetail = new ShiftDetail(0);
                    if (detailObject != null) {
                        Object object1;
                        boolean bool2;
                        boolean bool3 = detailObject.hasProperty("workContent");
                        if (bool3) {
                            object1 = detailObject.getProperty("workContent");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.workContent = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftDetail.workContent = (String) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("id");
                        if (bool3) {
                            object1 = detailObject.getProperty("id");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    // Empty or non-numeric text throws NumberFormatException and
                                    // aborts the whole list. The same holds for startTime and
                                    // endTime.
                                    shiftDetail.id = Integer.parseInt(object1.toString());
                                } else {
                                    // The cast accepts only an Integer; other Number types throw
                                    // ClassCastException.
                                    bool2 = object1 instanceof Number;
                                    if (bool2)
                                        shiftDetail.id = (Integer) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("name");
                        if (bool3) {
                            object1 = detailObject.getProperty("name");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.name = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftDetail.name = (String) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("date");
                        if (bool3) {
                            object1 = detailObject.getProperty("date");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.date = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftDetail.date = (String) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("startTime");
                        if (bool3) {
                            object1 = detailObject.getProperty("startTime");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.startTime = Integer.parseInt(object1.toString());
                                } else {
                                    bool2 = object1 instanceof Number;
                                    if (bool2)
                                        shiftDetail.startTime = (Integer) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("endTime");
                        if (bool3) {
                            object1 = detailObject.getProperty("endTime");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.endTime = Integer.parseInt(object1.toString());
                                } else {
                                    bool2 = object1 instanceof Number;
                                    if (bool2)
                                        shiftDetail.endTime = (Integer) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("signonPoint");
                        if (bool3) {
                            object1 = detailObject.getProperty("signonPoint");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.signonPoint = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftDetail.signonPoint = (String) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("signoffPoint");
                        if (bool3) {
                            object1 = detailObject.getProperty("signoffPoint");
                            if (object1 != null) {
                                bool2 = object1.getClass().equals(SoapPrimitive.class);
                                if (bool2) {
                                    shiftDetail.signoffPoint = object1.toString();
                                } else {
                                    bool2 = object1 instanceof String;
                                    if (bool2)
                                        shiftDetail.signoffPoint = (String) object1;
                                }
                            }
                        }
                        bool3 = detailObject.hasProperty("comments");
                        if (bool3) {
                            Object object3 = detailObject.getProperty("comments");
                            if (object3 != null) {
                                boolean bool = object3.getClass().equals(SoapPrimitive.class);
                                if (bool) {
                                    shiftDetail.comments = object3.toString();
                                } else {
                                    bool = object3 instanceof String;
                                    if (bool)
                                        shiftDetail.comments = (String) object3;
                                }
                            }
                        }
                    }
                    add(shiftDetail);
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
     * Every index reports the name "shiftDetailType" with type ShiftDetail.
     */
    @Override
    public final void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        paramPropertyInfo.name = "shiftDetailType";
        paramPropertyInfo.type = ShiftDetail.class;
    }

    /**
     * Values handed in by the serialiser are discarded.
     */
    @Override
    public final void setProperty(int paramInt, Object paramObject) {
    }
}

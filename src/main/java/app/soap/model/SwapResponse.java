package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import timber.log.Timber;

/**
 * Holds one swap reply. Its payload sits under a "swap" child. Each field stays null when its
 * element is absent, null or of an unexpected type.
 */
public class SwapResponse implements KvmSerializable {
    public WeekList2 weeks;

    public PendingRequestList pendingRequests;

    public PendingRequestList myPendingRequests;

    public ShiftSwap swapWith;

    public EmployeeList employees;

    public String errorMessage;

    public SwapResponse() {
    }

    /**
     * A null argument leaves every field null, as does a missing "swap" child or one that is not
     * exactly a SoapObject. A missing element never throws.
     */
    public SwapResponse(SoapObject swapObject) {
        SoapObject soapObject1;
        SoapObject soapObject;
        if (swapObject == null)
            return;
        if (swapObject.hasProperty("swap")) {
            Object object = swapObject.getProperty("swap");
            if (object != null) {
                // This is an exact class match, not instanceof, so subclasses of SoapObject are
                // skipped here and in every check below.
                boolean bool = object.getClass().equals(SoapObject.class);
                if (bool) {
                    soapObject1 = (SoapObject) swapObject.getProperty("swap");
                    if (soapObject1.hasProperty("errorMessage")) {
                        Object object1 = soapObject1.getProperty("errorMessage");
                        if (object1 != null) {
                            // Text may arrive as a SoapPrimitive or as a plain String. Any other
                            // type leaves errorMessage null.
                            boolean bool1 = object1.getClass().equals(SoapPrimitive.class);
                            if (bool1) {
                                this.errorMessage = object1.toString();
                            } else {
                                bool1 = object1 instanceof String;
                                if (bool1)
                                    this.errorMessage = (String) object1;
                            }
                        }
                        // The log line is written whenever the element exists, even if its value
                        // was null, so it can read "Swap ERROR: null". Parsing goes on afterwards,
                        // so the other fields can still be filled alongside an error.
                        Timber.e("Swap ERROR: " + this.errorMessage, new Object[0]);
                    }
                    if (soapObject1.hasProperty("Weeks")) {
                        object = soapObject1.getProperty("Weeks");
                        if (object != null) {
                            boolean bool1 = object.getClass().equals(SoapObject.class);
                            if (bool1) {
                                soapObject = (SoapObject) soapObject1.getProperty("Weeks");
                                this.weeks = new WeekList2(soapObject);
                            }
                        }
                    }
                    // Weeks is read a second time here. This WeekList2 replaces the one built just
                    // above, so weeks holds the result of this block.
                    if (soapObject1.hasProperty("Weeks")) {
                        Object object2 = soapObject1.getProperty("Weeks");
                        if (object2 != null) {
                            boolean bool1 = object2.getClass().equals(SoapObject.class);
                            if (bool1) {
                                soapObject = (SoapObject) soapObject1.getProperty("Weeks");
                                this.weeks = new WeekList2(soapObject);
                            }
                        }
                    }
                    if (soapObject1.hasProperty("Employees")) {
                        object = soapObject1.getProperty("Employees");
                        if (object != null) {
                            boolean bool1 = object.getClass().equals(SoapObject.class);
                            if (bool1) {
                                soapObject = (SoapObject) soapObject1.getProperty("Employees");
                                // The list is assigned even when no child qualifies. An Employees
                                // element without SoapObject children therefore gives an empty
                                // list, not null.
                                EmployeeList employeeList = new EmployeeList(0);
                                int i = 0;
                                if (soapObject != null) {
                                    i = soapObject.getPropertyCount();
                                    // Null or non-SoapObject children are dropped, so list
                                    // positions need not match the children's positions in the
                                    // reply.
                                    for (int j = 0; j < i; j++) {
                                        Object object1 = soapObject.getProperty(j);
                                        if (object1 != null) {
                                            boolean bool2 = object1.getClass().equals(SoapObject.class);
                                            if (bool2) {
                                                SoapObject employeeObject = (SoapObject) soapObject.getProperty(j);
                                                employeeList.add(new Employee2(employeeObject));
                                            }
                                        }
                                    }
                                }
                                this.employees = employeeList;
                            }
                        }
                    }
                    if (soapObject1.hasProperty("MyPendingRequests")) {
                        Object object1 = soapObject1.getProperty("MyPendingRequests");
                        if (object1 != null) {
                            boolean bool1 = object1.getClass().equals(SoapObject.class);
                            if (bool1) {
                                soapObject = (SoapObject) soapObject1.getProperty("MyPendingRequests");
                                // Each entry is appended to a throwaway builder; the result is not used.
                                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                                    new StringBuilder().append(soapObject.getPropertyAsString(i)).append(";");
                                }
                                soapObject.getPropertyCount();
                                this.myPendingRequests = new PendingRequestList(soapObject);
                            }
                        }
                    }
                    // PendingRequests and MyPendingRequests both become PendingRequestList
                    // instances. They differ only in the source element name.
                    if (soapObject1.hasProperty("PendingRequests")) {
                        object = soapObject1.getProperty("PendingRequests");
                        if (object != null) {
                            boolean bool1 = object.getClass().equals(SoapObject.class);
                            if (bool1) {
                                soapObject = (SoapObject) soapObject1.getProperty("PendingRequests");
                                this.pendingRequests = new PendingRequestList(soapObject);
                            }
                        }
                    }
                    if (soapObject1.hasProperty("SwapWith")) {
                        Object object1 = soapObject1.getProperty("SwapWith");
                        if (object1 != null) {
                            boolean bool1 = object1.getClass().equals(SoapObject.class);
                            if (bool1) {
                                SoapObject swapWithObject = (SoapObject) soapObject1.getProperty("SwapWith");
                                // The ShiftSwap is created before its children are checked. A
                                // SwapWith element holding none of myShift, otherShift or Employee
                                // still gives a non-null swapWith whose fields are all null.
                                ShiftSwap shiftSwap = new ShiftSwap(0);
                                if (swapWithObject != null) {
                                    Object object4;
                                    boolean bool2;
                                    Object object2;
                                    boolean bool3 = swapWithObject.hasProperty("myShift");
                                    if (bool3) {
                                        object2 = swapWithObject.getProperty("myShift");
                                        if (object2 != null) {
                                            bool2 = object2.getClass().equals(SoapPrimitive.class);
                                            if (bool2) {
                                                shiftSwap.myShift = object2.toString();
                                            } else {
                                                bool2 = object2 instanceof String;
                                                if (bool2)
                                                    shiftSwap.myShift = (String) object2;
                                            }
                                        }
                                    }
                                    // The reply element is named "otherShift", but ShiftSwap
                                    // reports this value under "othersShift" when serialised.
                                    bool3 = swapWithObject.hasProperty("otherShift");
                                    if (bool3) {
                                        object4 = swapWithObject.getProperty("otherShift");
                                        if (object4 != null) {
                                            bool2 = object4.getClass().equals(SoapPrimitive.class);
                                            if (bool2) {
                                                shiftSwap.othersShift = object4.toString();
                                            } else {
                                                bool2 = object4 instanceof String;
                                                if (bool2)
                                                    shiftSwap.othersShift = (String) object4;
                                            }
                                        }
                                    }
                                    bool3 = swapWithObject.hasProperty("Employee");
                                    if (bool3) {
                                        object2 = swapWithObject.getProperty("Employee");
                                        if (object2 != null) {
                                            bool2 = object2.getClass().equals(SoapObject.class);
                                            if (bool2)
                                                shiftSwap.employee = new Employee2((SoapObject) object2);
                                        }
                                    }
                                }
                                this.swapWith = shiftSwap;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No properties are exposed to the serialiser: the count is 0 and every index gives null.
     * Serialising this object therefore writes no child elements.
     */
    @Override
    public final Object getProperty(int paramInt) {
        return null;
    }

    @Override
    public final int getPropertyCount() {
        return 0;
    }

    @Override
    public final void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    }

    @Override
    public final void setProperty(int paramInt, Object paramObject) {
    }
}

/*
 * Reads the result of a shift-swap call from a ksoap2 node into typed fields. All data is taken
 * from a child named swap, which must be exactly a SoapObject. From it the constructor reads an
 * error text, the weeks, the employees, two pending-request lists and a SwapWith pairing, each
 * only when its key is present and its value has the expected type; otherwise the field stays
 * null. Nested nodes go to other model constructors, except employees and the swap pairing, which
 * are assembled here. The KvmSerializable methods report no properties.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import timber.log.Timber;

public class SwapResponse implements KvmSerializable {
    public WeekList2 weeks;

    public PendingRequestList pendingRequests;

    public PendingRequestList myPendingRequests;

    public ShiftSwap swapWith;

    public EmployeeList employees;

    /**
     * Text from errorMessage; stays null if the key is missing or its value has another type.
     */
    public String errorMessage;

    public SwapResponse() {
    }

    public SwapResponse(SoapObject swapObject) {
        SoapObject payload;
        SoapObject soapObject;
        // A null node leaves every field null.
        if (swapObject == null)
            return;
        // All data sits one level down under swap; keys on the outer node itself are not read.
        if (swapObject.hasProperty("swap")) {
            Object object = swapObject.getProperty("swap");
            if (object != null) {
                // Exact class check: a swap value that is not exactly a SoapObject leaves every
                // field null.
                if (object.getClass().equals(SoapObject.class)) {
                    payload = (SoapObject) swapObject.getProperty("swap");
                    if (payload.hasProperty("errorMessage")) {
                        object = payload.getProperty("errorMessage");
                        if (object != null) {
                            if (object.getClass().equals(SoapPrimitive.class)) {
                                this.errorMessage = object.toString();
                            } else {
                                if (object instanceof String)
                                    this.errorMessage = (String) object;
                            }
                        }
                        // Logged whenever the key is present, even when the value was null or of
                        // another type; in that case the message ends in null.
                        Timber.e("Swap ERROR: " + this.errorMessage, new Object[0]);
                    }
                    // Weeks becomes a WeekList2 built from the nested node; a value that is not a
                    // node leaves weeks null.
                    if (payload.hasProperty("Weeks")) {
                        object = payload.getProperty("Weeks");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                soapObject = (SoapObject) payload.getProperty("Weeks");
                                this.weeks = new WeekList2(soapObject);
                            }
                        }
                    }
                    if (payload.hasProperty("Weeks")) {
                        object = payload.getProperty("Weeks");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                soapObject = (SoapObject) payload.getProperty("Weeks");
                                this.weeks = new WeekList2(soapObject);
                            }
                        }
                    }
                    // Employees are built one by one here: each child that is exactly a SoapObject
                    // becomes an Employee2, and other children are skipped.
                    if (payload.hasProperty("Employees")) {
                        object = payload.getProperty("Employees");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                soapObject = (SoapObject) payload.getProperty("Employees");
                                EmployeeList employeeList = new EmployeeList(0);
                                int i = 0;
                                if (soapObject != null) {
                                    i = soapObject.getPropertyCount();
                                    for (int j = 0; j < i; j++) {
                                        Object child = soapObject.getProperty(j);
                                        if (child != null) {
                                            if (child.getClass().equals(SoapObject.class)) {
                                                SoapObject employeeObject = (SoapObject) soapObject.getProperty(j);
                                                employeeList.add(new Employee2(employeeObject));
                                            }
                                        }
                                    }
                                }
                                // Assigned whenever Employees is a SoapObject, even if no child
                                // qualified, so the field is non-null in that case.
                                this.employees = employeeList;
                            }
                        }
                    }
                    if (payload.hasProperty("MyPendingRequests")) {
                        object = payload.getProperty("MyPendingRequests");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                soapObject = (SoapObject) payload.getProperty("MyPendingRequests");
                                // Each entry is appended to a throwaway builder; the result is not used.
                                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                                    new StringBuilder().append(soapObject.getPropertyAsString(i)).append(";");
                                }
                                soapObject.getPropertyCount();
                                // The same node is passed whole to PendingRequestList, which does
                                // the actual parsing.
                                this.myPendingRequests = new PendingRequestList(soapObject);
                            }
                        }
                    }
                    if (payload.hasProperty("PendingRequests")) {
                        object = payload.getProperty("PendingRequests");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                soapObject = (SoapObject) payload.getProperty("PendingRequests");
                                // The other pending requests are parsed the same way into a
                                // separate list.
                                this.pendingRequests = new PendingRequestList(soapObject);
                            }
                        }
                    }
                    if (payload.hasProperty("SwapWith")) {
                        object = payload.getProperty("SwapWith");
                        if (object != null) {
                            if (object.getClass().equals(SoapObject.class)) {
                                SoapObject swapWithObject = (SoapObject) payload.getProperty("SwapWith");
                                // Built before any key is read, so keys missing from SwapWith
                                // leave the matching ShiftSwap fields null.
                                ShiftSwap shiftSwap = new ShiftSwap(0);
                                if (swapWithObject != null) {
                                    if (swapWithObject.hasProperty("myShift")) {
                                        object = swapWithObject.getProperty("myShift");
                                        if (object != null) {
                                            if (object.getClass().equals(SoapPrimitive.class)) {
                                                shiftSwap.myShift = object.toString();
                                            } else {
                                                if (object instanceof String)
                                                    shiftSwap.myShift = (String) object;
                                            }
                                        }
                                    }
                                    // The response key here is otherShift, while the field and its
                                    // serialized name are othersShift; only the exact key
                                    // otherShift is read.
                                    if (swapWithObject.hasProperty("otherShift")) {
                                        object = swapWithObject.getProperty("otherShift");
                                        if (object != null) {
                                            if (object.getClass().equals(SoapPrimitive.class)) {
                                                shiftSwap.othersShift = object.toString();
                                            } else {
                                                if (object instanceof String)
                                                    shiftSwap.othersShift = (String) object;
                                            }
                                        }
                                    }
                                    if (swapWithObject.hasProperty("Employee")) {
                                        object = swapWithObject.getProperty("Employee");
                                        if (object != null) {
                                            // The employee is read only when it is a nested node;
                                            // a text value leaves employee null.
                                            if (object.getClass().equals(SoapObject.class))
                                                shiftSwap.employee = new Employee2((SoapObject) object);
                                        }
                                    }
                                }
                                // Set whenever SwapWith is a SoapObject, even if none of its keys
                                // matched.
                                this.swapWith = shiftSwap;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        // getPropertyCount reports 0, so there is no index to serve.
        return null;
    }

    @Override
    public final int getPropertyCount() {
        // With zero properties, ksoap2 finds nothing to write from this object.
        return 0;
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    }

    @Override
    public final void setProperty(int index, Object value) {
    }
}

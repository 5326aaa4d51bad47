/*
 * Builds a list of pendingRequest objects from the child elements of a SOAP element and lets
 * ksoap2 serialize it as a KvmSerializable. Each list position is one property named
 * pendingRequest. The list is filled only in the constructor.
 */
package com.FensaLio.WebServices.CrewMobileService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorPendingRequests extends Vector<pendingRequest> implements KvmSerializable {
    /**
     * A null element leaves the list empty. Children that are null or whose class is not exactly
     * SoapObject are skipped, so the list can be shorter than the child count.
     */
    public VectorPendingRequests(SoapObject soapObject) {
        if (soapObject == null) {
            return;
        }
        int propertyCount = soapObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            if (soapObject.getProperty(i) != null && soapObject.getProperty(i).getClass().equals(SoapObject.class)) {
                add(new pendingRequest((SoapObject) soapObject.getProperty(i)));
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final Object getProperty(int i) {
        return get(i);
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final int getPropertyCount() {
        return size();
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The index and hashtable are not consulted, so every position reports the same name and
        // type.
        propertyInfo.name = "pendingRequest";
        propertyInfo.type = pendingRequest.class;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void setProperty(int i, Object obj) {
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final String getInnerText() {
        return null;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public final void setInnerText(String str) {
    }
}

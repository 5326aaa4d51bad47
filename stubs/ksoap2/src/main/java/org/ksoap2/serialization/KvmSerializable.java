// Stands in for ksoap2's org.ksoap2.serialization.KvmSerializable (ksoap2 is not served here);
// written from the callers in this project.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * A model object that lists its values by index, with a name and type for each index.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}

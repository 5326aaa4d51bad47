// Stands in for ksoap2's org.ksoap2.serialization.PropertyInfo (ksoap2 is not served here);
// written from the callers in this project.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Name and type of one KvmSerializable property; type holds a Class or one of the constants below.
 */
public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> LONG_CLASS = Long.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;
    public static final Class<?> VECTOR_CLASS = Vector.class;
    /** Any object: a nested element with its own children. */
    public static final PropertyInfo OBJECT_TYPE = new PropertyInfo();

    public String name;
    /**
     * This starts as null here, while ksoap2's PropertyInfo starts it as OBJECT_CLASS.
     */
    public Object type;
}

// Stands in for ksoap2's org.ksoap2.serialization.SoapObject (ksoap2 is not served here); written
// from the callers in this project.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element with named child values, in document order. Several children may share a name;
 * lookups by name take the first. Values are String/Number/Boolean (request side),
 * SoapPrimitive or SoapObject (response side), or null for a nil element.
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** Adds a nested element under its own name. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        return addProperty(soapObject.name, soapObject);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public boolean hasProperty(String name) {
        return names.indexOf(name) >= 0;
    }

    /** Throws when there is no child of that name (callers rely on it for optional values). */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("No child " + name + " in " + this.name);
        }
        return values.get(index);
    }

    public String getPropertyAsString(int index) {
        return asString(getProperty(index));
    }

    public String getPropertyAsString(String name) {
        return asString(getProperty(name));
    }

    /** The text of a primitive child; "" for a nested element or a nil. */
    public String getPrimitivePropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null || value instanceof SoapObject ? "" : value.toString();
    }

    // An empty element reads as "" rather than as an element dump.
    private static String asString(Object value) {
        // A nil child gives null here, while ksoap2's getPropertyAsString calls toString() on the
        // value and so fails on a nil.
        if (value == null) {
            return null;
        }
        // An element with no children gives "" here, while ksoap2 returns that element's
        // toString() text, such as its name followed by empty braces.
        if (value instanceof SoapObject && ((SoapObject) value).getPropertyCount() == 0) {
            return "";
        }
        return value.toString();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}

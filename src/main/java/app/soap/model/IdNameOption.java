/*
 * Carries an int id and a name that ksoap2 serializes as id and name elements, reporting exactly
 * two properties. setProperty keeps nothing, so callers set the public fields themselves.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IdNameOption implements KvmSerializable {

    public int id;
    public String name;

    public IdNameOption() {
    }

    @Override
    public final Object getProperty(int index) {
        // Returns the id, autoboxed, for index 0 and the name for index 1. Any index outside 0 and
        // 1 gives null.
        switch (index) {
            case 0:
                return id;
            case 1:
                return name;
            default:
                return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        return 2;
    }

    /**
     * Leaves info untouched for indexes outside 0 and 1.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                break;
        }
    }

    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    public IdNameOption(int i) {
    }
}

/*
 * Pairs an int id with a name and exposes them to ksoap2 as the id and name elements, in that
 * order. setProperty discards values, so the fields are filled by assigning them directly.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IdNameItem implements KvmSerializable {

    public int id;
    public String name;

    public IdNameItem() {
    }

    @Override
    public final Object getProperty(int index) {
        // Index 0 returns id boxed as Integer and index 1 returns name, which may be null. Other
        // indexes return null.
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
     * Unknown indexes leave info as the caller passed it.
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

    public IdNameItem(int i) {
    }

}

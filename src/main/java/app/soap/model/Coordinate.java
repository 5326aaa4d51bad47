/*
 * Holds an integer point that ksoap2 writes as an element with x and y children. The values are
 * set directly on the public fields, as IncidentList2 does when parsing.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Coordinate implements KvmSerializable {

    public int xCoord, yCoord;

    public Coordinate() {
    }

    /**
     * Index 0 gives xCoord and index 1 gives yCoord, each boxed as Integer. Any other index
     * returns null, which matches the count of 2.
     */
    @Override
    public final Object getProperty(int index) {
        switch (index) {
            case 0:
                return xCoord;
            case 1:
                return yCoord;
            default:
                return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        return 2;
    }

    /**
     * Indexes other than 0 and 1 leave info unchanged.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "x";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "y";
                break;
        }
    }

    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    public Coordinate(int i) {
    }

}

/*
 * Holds one absence cause, an integer id and a name, and exposes it to ksoap2 serialization
 * through the KvmSerializable index protocol. Index 0 maps causeId to the wire name
 * "absenceCauseId", and index 1 maps name to "absenceName". getProperty and getPropertyInfo must
 * keep that same index order.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AbsenceCause2 implements KvmSerializable {

    public int causeId;
    public String name;

    /**
     * Default constructor
     */
    public AbsenceCause2() {
        super();
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        // causeId is autoboxed to Integer here, which matches the INTEGER_CLASS type that
        // getPropertyInfo declares for index 0.
        case 0: return causeId;
        case 1: return name;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Must equal the number of cases that getProperty and getPropertyInfo handle, because
        // ksoap2 walks the indices from 0 up to this count.
        return 2;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "absenceCauseId";
            break;
        case 1:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "absenceName";
            break;
        default: break;
        }
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public AbsenceCause2( int unused ) {
    }

}

/*
 * Holds one message, an integer id and its text, for ksoap2 serialization. Index 0 is sent as "id"
 * and index 1 as "message".
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Notice implements KvmSerializable {

    public int messageId;
    public String message;

    /**
     * Default constructor
     */
    public Notice() {
        super();
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        case 0: return messageId;
        case 1: return message;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Must equal the two cases in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.INTEGER_CLASS;
            // The field messageId is sent under the wire name "id".
            pi.name = "id";
            break;
        case 1:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "message";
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
    public Notice( int unused ) {
    }

}

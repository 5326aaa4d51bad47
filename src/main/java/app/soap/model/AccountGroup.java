/*
 * Pairs a group name with an AccountList and exposes both to ksoap2 through the KvmSerializable
 * index protocol. Index 0 is the name, and index 1 is the accounts field, which is declared as a
 * vector.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AccountGroup implements KvmSerializable {

    public String name;
    public AccountList accounts;

    /**
     * Default constructor
     */
    public AccountGroup() {
        super();
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        case 0: return name;
        // Returns the accounts field as it is, so it is null when no list has been assigned.
        case 1: return accounts;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Must stay equal to the cases in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "name";
            break;
        case 1:
            // VECTOR_CLASS makes ksoap2 treat the value at index 1 as a vector of child elements
            // rather than a scalar.
            pi.type = PropertyInfo.VECTOR_CLASS;
            pi.name = "accounts";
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
    public AccountGroup( int unused ) {
    }

}

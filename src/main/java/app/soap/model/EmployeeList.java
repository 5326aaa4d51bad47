/*
 * A Vector of Employee2 that ksoap2 serializes as repeated "employee" elements, with indices
 * mapped straight to list positions. It has no SoapObject constructor, so entries are added
 * through the Vector methods.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class EmployeeList extends Vector<Employee2> implements KvmSerializable {

    public EmployeeList() {
    }

    @Override
    public final Object getProperty(int index) {
        // Index i is the i-th Employee2 in the Vector.
        return get( index );
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        // The same name and type are reported for every index.
        pi.name = "employee";
        pi.type = Employee2.class;
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

    /**
     * Creates an empty list; the argument is ignored.
     */
    public EmployeeList( int unused ) {
    }

}

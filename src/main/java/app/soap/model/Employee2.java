/*
 * Carries one employee, a long number and a name, to and from SOAP. The SoapObject constructor
 * reads "employeeNumber" and "employeeName" from a response. getProperty and getPropertyInfo
 * expose the same two fields at indices 0 and 1 under those same wire names, so a parsed instance
 * serializes back with matching element names.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Employee2 implements KvmSerializable {

    public long number;
    public String name;

    /**
     * Default constructor
     */
    public Employee2() {
        super();
    }

    /**
     * Converts a SoapObject to an Employee2
     */
    public Employee2( SoapObject soapObject )  {
        // With a null response, number stays 0 and name stays null.
        if( soapObject != null ) {
            if( soapObject.hasProperty( "employeeNumber" ) ) {
                Object obj = soapObject.getProperty( "employeeNumber" );
                // SoapPrimitive text is parsed with Long.parseLong, so "1042" gives 1042. A
                // non-numeric value throws NumberFormatException out of the constructor.
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    number = Long.parseLong(j.toString());
                }
                else if(obj !=null && obj instanceof Long){
                    number = (Long)obj;
                }
            }
            if( soapObject.hasProperty( "employeeName" ) ) {
                Object obj = soapObject.getProperty( "employeeName" );
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    name = j.toString();
                }
                else if(obj !=null && obj instanceof String){
                    name = (String)obj;
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        // number is autoboxed to Long, which matches the LONG_CLASS type declared for index 0.
        case 0: return number;
        case 1: return name;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        return 2;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.LONG_CLASS;
            pi.name = "employeeNumber";
            break;
        case 1:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "employeeName";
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

}

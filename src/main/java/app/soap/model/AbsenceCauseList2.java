/*
 * Builds a Vector of AbsenceCause2 entries from a SOAP response and serializes it back as repeated
 * "absenceCause" elements. The SoapObject constructor walks the children in order and keeps only
 * those that are exactly SoapObject. From each kept child it copies "absenceCauseId" and
 * "absenceName" into a fresh AbsenceCause2. The KvmSerializable methods then expose the Vector
 * contents by position.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AbsenceCauseList2 extends Vector<AbsenceCause2> implements KvmSerializable {

    public AbsenceCauseList2() {
    }

    /**
     * Converts a SoapObject to an AbsenceCauseList2
     */
    public AbsenceCauseList2( SoapObject soapObject )  {
        // A null response yields an empty list instead of an exception.
        if( soapObject != null ) {
        	int recordCount = soapObject.getPropertyCount();
            for( int i = 0; i < recordCount; i++ ) {
                Object obj = soapObject.getProperty(i);
                // The exact-class check drops primitive children, so list positions can be lower
                // than source positions. For example, the children [SoapObject, SoapPrimitive,
                // SoapObject] give a list of size 2.
                if( obj != null && obj.getClass().equals( SoapObject.class ) ) {
                    SoapObject selected = (SoapObject) soapObject.getProperty(i);
                    AbsenceCause2 it = new AbsenceCause2(0);

                    // A kept child without either field is still added, leaving those fields as
                    // the int-argument constructor left them.
                    if( selected != null ) {
                        if( selected.hasProperty( "absenceCauseId" ) ) {
                            Object obj2 = selected.getProperty( "absenceCauseId" );
                            // Text from the wire arrives as SoapPrimitive and is parsed. For
                            // example, "7" gives 7, while a non-numeric string makes
                            // Integer.parseInt throw NumberFormatException out of the constructor.
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.causeId = Integer.parseInt(j.toString());
                            }
                            else if(obj2 !=null && obj2 instanceof Number){
                                it.causeId = (Integer)obj2;
                            }
                        }
                        if( selected.hasProperty( "absenceName" ) ) {
                            Object obj2 = selected.getProperty( "absenceName" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.name = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.name = (String)obj2;
                            }
                        }
                    }
                    this.add( it );
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        return get( index );
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        // Every element is announced with the same name and type, whatever the index.
        pi.name = "absenceCause";
        pi.type = AbsenceCause2.class;
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

}

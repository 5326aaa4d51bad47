/*
 * Converts a SOAP response into a Vector of AbsenceRecord entries and serializes the list back as
 * repeated "absence" elements. The constructor visits each child in order and skips any child
 * whose class is not exactly SoapObject. For each kept child it fills a new AbsenceRecord with the
 * string fields "fromDate", "toDate" and "absenceName". getProperty and getPropertyCount then read
 * straight from the Vector, so the order of serialization is the order of insertion.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AbsenceList2 extends Vector<AbsenceRecord> implements KvmSerializable {

    public AbsenceList2() {
    }

    /**
     * Converts a SoapObject to an AbsenceList2
     */
    public AbsenceList2( SoapObject soapObject )  {
        // A null response leaves the list empty.
        if( soapObject != null ) {
        	int recordCount = soapObject.getPropertyCount();
            for( int i = 0; i < recordCount; i++ ) {
                Object obj = soapObject.getProperty(i);
                // getClass().equals excludes primitive children and any SoapObject subclass, so
                // those positions produce no record.
                if( obj != null && obj.getClass().equals( SoapObject.class ) ) {
                    SoapObject selected = (SoapObject) soapObject.getProperty(i);
                    // A record is created for every kept child, even one that carries none of the
                    // three fields.
                    AbsenceRecord it = new AbsenceRecord(0);

                    if( selected != null ) {
                        if( selected.hasProperty( "fromDate" ) ) {
                            Object obj2 = selected.getProperty( "fromDate" );
                            // Each field takes the text of a SoapPrimitive, or a plain String as
                            // it is. Any other value type, or a null, leaves the field untouched.
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.fromDate = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.fromDate = (String)obj2;
                            }
                        }
                        if( selected.hasProperty( "toDate" ) ) {
                            Object obj2 = selected.getProperty( "toDate" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.toDate = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.toDate = (String)obj2;
                            }
                        }
                        // "absenceName" is read with the same wire name that AbsenceCause2 uses.
                        if( selected.hasProperty( "absenceName" ) ) {
                            Object obj2 = selected.getProperty( "absenceName" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.absenceName = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.absenceName = (String)obj2;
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
        // Index i returns the i-th record added by the constructor or by later Vector calls.
        return get( index );
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        // Each element is written under the name "absence" with the AbsenceRecord type, whatever
        // the index.
        pi.name = "absence";
        pi.type = AbsenceRecord.class;
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

}

/*
 * Turns a SOAP response into a raw Vector of SwapRecord entries and serializes it as repeated
 * "pendingRequest" elements. The constructor walks the children in order and keeps only exact
 * SoapObject instances. From each kept child it copies "swapid" and "text" into a new SwapRecord.
 * The Vector is declared without a type argument, so callers must cast the elements they read.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PendingRequestList extends Vector implements KvmSerializable {

    public PendingRequestList() {
    }

    /**
     * Converts a SoapObject to a PendingRequestList
     */
    public PendingRequestList( SoapObject soapObject )  {
        // A null response gives an empty list.
        if( soapObject != null ) {
        	int recordCount = soapObject.getPropertyCount();
            for( int i = 0; i < recordCount; i++ ) {
                Object obj = soapObject.getProperty(i);
                // Children that are primitives or SoapObject subclasses are skipped, so the list
                // can be shorter than the response.
                if( obj != null && obj.getClass().equals( SoapObject.class ) ) {
                    SoapObject selected = (SoapObject) soapObject.getProperty(i);
                    SwapRecord it = new SwapRecord(0);

                    if( selected != null ) {
                        // The wire name is lowercase "swapid", and it fills the field swapId.
                        if( selected.hasProperty( "swapid" ) ) {
                            Object obj2 = selected.getProperty( "swapid" );
                            // SoapPrimitive text is parsed with Long.parseLong, so "55" gives 55.
                            // A non-numeric string throws NumberFormatException out of the
                            // constructor.
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.swapId = Long.parseLong(j.toString());
                            }
                            else if(obj2 !=null && obj2 instanceof Long){
                                it.swapId = (Long)obj2;
                            }
                        }
                        if( selected.hasProperty( "text" ) ) {
                            Object obj2 = selected.getProperty( "text" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.text = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.text = (String)obj2;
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
        // Every element is announced as "pendingRequest" with the SwapRecord type.
        pi.name = "pendingRequest";
        pi.type = SwapRecord.class;
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

}

/*
 * Converts a SOAP response into a raw Vector of Week2 entries and writes the list back as repeated
 * "week" elements. The constructor visits each child in order and keeps only children whose class
 * is exactly SoapObject. For each kept child it fills a new Week2 with five string fields:
 * "weekName", "fromDate", "formattedFromDate", "toDate" and "formattedToDate". The KvmSerializable
 * methods then read straight from the Vector by position. Because the Vector has no type argument,
 * the elements come back as Object and need a cast to Week2.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WeekList2 extends Vector implements KvmSerializable {

    public WeekList2() {
    }

    /**
     * Converts a SoapObject to a WeekList2
     */
    public WeekList2( SoapObject soapObject )  {
        // A null response yields an empty list instead of an exception.
        if( soapObject != null ) {
        	int recordCount = soapObject.getPropertyCount();
            for( int i = 0; i < recordCount; i++ ) {
                Object obj = soapObject.getProperty(i);
                // getClass().equals drops primitive children and any SoapObject subclass. For
                // example, a response with children [SoapObject, SoapPrimitive] yields one week.
                if( obj != null && obj.getClass().equals( SoapObject.class ) ) {
                    SoapObject selected = (SoapObject) soapObject.getProperty(i);
                    // A Week2 is added for every kept child, even when none of its five fields is
                    // present.
                    Week2 it = new Week2(0);

                    if( selected != null ) {
                        if( selected.hasProperty( "weekName" ) ) {
                            Object obj2 = selected.getProperty( "weekName" );
                            // Each field takes the text of a SoapPrimitive, or a plain String as
                            // it is. A null or any other type leaves the field as it was.
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.weekName = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.weekName = (String)obj2;
                            }
                        }
                        // The raw and formatted forms of each date are read as separate elements.
                        // Neither is derived from the other, so one can be set while the other
                        // stays unset.
                        if( selected.hasProperty( "fromDate" ) ) {
                            Object obj2 = selected.getProperty( "fromDate" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.fromDate = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.fromDate = (String)obj2;
                            }
                        }
                        // The formattedFromDate value is copied verbatim from the response, with
                        // no date parsing in this class.
                        if( selected.hasProperty( "formattedFromDate" ) ) {
                            Object obj2 = selected.getProperty( "formattedFromDate" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.formattedFromDate = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.formattedFromDate = (String)obj2;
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
                        // The formattedToDate value follows the same rule: it is copied verbatim
                        // and left unchanged when absent.
                        if( selected.hasProperty( "formattedToDate" ) ) {
                            Object obj2 = selected.getProperty( "formattedToDate" );
                            if( obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j =(SoapPrimitive) obj2;
                                it.formattedToDate = j.toString();
                            }
                            else if(obj2 !=null && obj2 instanceof String){
                                it.formattedToDate = (String)obj2;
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
        // Index i returns the i-th week in insertion order.
        return get( index );
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        // Every element is written as "week" with the Week2 type, whatever the index.
        pi.name = "week";
        pi.type = Week2.class;
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

}

/*
 * Carries a file name and its data as two strings to and from SOAP. The SoapObject constructor
 * reads "fileName" and "data" from a response. The KvmSerializable methods expose the same two
 * fields at indices 0 and 1 under the same wire names, so a parsed instance writes back with
 * matching element names.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FileUpload implements KvmSerializable {

    public String fileName;
    public String data;

    /**
     * Default constructor
     */
    public FileUpload() {
        super();
    }

    /**
     * Converts a SoapObject to a FileUpload
     */
    public FileUpload( SoapObject soapObject )  {
        // A null response leaves both fields null.
        if( soapObject != null ) {
            if( soapObject.hasProperty( "fileName" ) ) {
                Object obj = soapObject.getProperty( "fileName" );
                // The text of a SoapPrimitive is used. A plain String is taken as it is, and any
                // other type leaves the field null.
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    fileName = j.toString();
                }
                else if(obj !=null && obj instanceof String){
                    fileName = (String)obj;
                }
            }
            if( soapObject.hasProperty( "data" ) ) {
                Object obj = soapObject.getProperty( "data" );
                // data is copied as the literal element text, with no decoding or size check in
                // this class.
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    data = j.toString();
                }
                else if(obj !=null && obj instanceof String){
                    data = (String)obj;
                }
            }
        }
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        // The order must stay in line with getPropertyInfo: 0 is fileName and 1 is data.
        case 0: return fileName;
        case 1: return data;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Must match the two cases handled in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "fileName";
            break;
        case 1:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "data";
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

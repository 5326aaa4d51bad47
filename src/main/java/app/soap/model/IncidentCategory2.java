/*
 * Represents one node in a levelled category tree, with a level, its own id, a parent id and a
 * name, for SOAP exchange. The SoapObject constructor reads "level", "id", "parentId" and "name"
 * from a response. The KvmSerializable methods expose those four fields at indices 0 to 3 under
 * the same wire names, so a parsed category serializes back unchanged in form.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IncidentCategory2 implements KvmSerializable {

    public int level;
    public int categoryId;
    public int parentId;
    public String name;

    /**
     * Default constructor
     */
    public IncidentCategory2() {
        super();
    }

    /**
     * Converts a SoapObject to an IncidentCategory2
     */
    public IncidentCategory2( SoapObject soapObject )  {
        // With a null response, the three ints stay 0 and name stays null.
        if( soapObject != null ) {
            if( soapObject.hasProperty( "level" ) ) {
                Object obj = soapObject.getProperty( "level" );
                // SoapPrimitive text is parsed with Integer.parseInt. For example, "3" gives level
                // 3, while non-numeric text throws NumberFormatException out of the constructor.
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    level = Integer.parseInt(j.toString());
                }
                else if(obj !=null && obj instanceof Number){
                    level = (Integer)obj;
                }
            }
            // The wire name "id" fills the field categoryId.
            if( soapObject.hasProperty( "id" ) ) {
                Object obj = soapObject.getProperty( "id" );
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    categoryId = Integer.parseInt(j.toString());
                }
                else if(obj !=null && obj instanceof Number){
                    categoryId = (Integer)obj;
                }
            }
            // parentId is read the same way. When it is absent it stays 0.
            if( soapObject.hasProperty( "parentId" ) ) {
                Object obj = soapObject.getProperty( "parentId" );
                if( obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    parentId = Integer.parseInt(j.toString());
                }
                else if(obj !=null && obj instanceof Number){
                    parentId = (Integer)obj;
                }
            }
            if( soapObject.hasProperty( "name" ) ) {
                Object obj = soapObject.getProperty( "name" );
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
        // The indices must follow the getPropertyInfo order: level, id, parentId, name.
        case 0: return level;
        case 1: return categoryId;
        case 2: return parentId;
        case 3: return name;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Four, matching the switch cases 0 to 3.
        return 4;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "level";
            break;
        case 1:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "id";
            break;
        case 2:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "parentId";
            break;
        case 3:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "name";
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

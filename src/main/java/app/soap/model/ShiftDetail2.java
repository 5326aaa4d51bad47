/*
 * A nine-field shift record that ksoap2 serializes in a fixed index order, approved at 0 through
 * comments at 8. getPropertyInfo gives each index its element name and type, and getProperty
 * returns the matching field. Both switches and the count of 9 must therefore change together when
 * a field is added.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ShiftDetail2 implements KvmSerializable {
	public boolean approved;
	public int id;
	public String name;
	public String date;
	public int startTime;
	public int endTime;
	public String signonPoint;
	public String signoffPoint;
	public String comments;
	
	public ShiftDetail2() {}
	
	@Override
	public final Object getProperty(int index) {
		// approved comes back as a boxed Boolean, and id, startTime and endTime as boxed Integer;
		// the string fields may be null.
		switch(index)
        {
        case 0:
                return approved;
        case 1:
                return id;
        case 2:
                return name;
        case 3:
                return date;
        case 4:
                return startTime;
        case 5:
                return endTime;
        case 6:
            	return signonPoint;
        case 7:
            	return signoffPoint;
        case 8:
            	return comments;
        }
        return null;
    	
    }

    @Override
    public final int getPropertyCount() {
    	// Must equal the number of cases in both switches; a larger value would make the
    	// serializer ask for indexes that return null.
    	return 9;
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    	// The element names here match the field names exactly, and the types follow the field
    	// types: Boolean, Integer or String.
    	switch(index)
        {
        case 0:
        	info.type = PropertyInfo.BOOLEAN_CLASS;
        	info.name = "approved";
        	break;
        case 1:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "id";
        	break;
        case 2:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "name";
        	break;
        case 3:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "date";
        	break;
        case 4:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "startTime";
        	break;
        case 5:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "endTime";
        	break;
        case 6:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "signonPoint";
        	break;
        case 7:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "signoffPoint";
        	break;
        case 8:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "comments";
        	break;
        }	
    }

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public ShiftDetail2(int i) {}
}

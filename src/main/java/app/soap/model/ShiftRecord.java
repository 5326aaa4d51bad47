/*
 * A ten-field shift record that ksoap2 serializes in index order: approved, shiftType, id, name,
 * date, startTime, endTime, signonPoint, signoffPoint, comments. getPropertyInfo and getProperty
 * must stay aligned case for case, and getPropertyCount must match their number of cases.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ShiftRecord implements KvmSerializable {
	public boolean approved;
	public String shiftType;
	public int id;
	public String name;
	public String date;
	public int startTime;
	public int endTime;
	public String signonPoint;
	public String signoffPoint;
	public String comments;
	
	public ShiftRecord() {}
	
	@Override
	public final Object getProperty(int index) {
		// Because shiftType sits at index 1, every later field is one index higher; for example,
		// id is index 2 and comments is index 9.
		switch(index)
        {
        case 0:
                return approved;
        case 1:
                return shiftType;
        case 2:
                return id;
        case 3:
                return name;
        case 4:
                return date;
        case 5:
                return startTime;
        case 6:
                return endTime;
        case 7:
            	return signonPoint;
        case 8:
            	return signoffPoint;
        case 9:
            	return comments;
        }
        return null;
    	
    }

    @Override
    public final int getPropertyCount() {
    	// Ten properties, indexes 0 to 9; any other index makes getProperty return null.
    	return 10;
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    	// approved is typed Boolean, id, startTime and endTime Integer, and the rest String.
    	switch(index)
        {
        case 0:
        	info.type = PropertyInfo.BOOLEAN_CLASS;
        	info.name = "approved";
        	break;
        case 1:
        	info.type = PropertyInfo.STRING_CLASS;
        	// shiftType is written under the all-lower-case element name shifttype, not the
        	// field's spelling.
        	info.name = "shifttype";
        	break;
        case 2:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "id";
        	break;
        case 3:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "name";
        	break;
        case 4:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "date";
        	break;
        case 5:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "startTime";
        	break;
        case 6:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "endTime";
        	break;
        case 7:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "signonPoint";
        	break;
        case 8:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "signoffPoint";
        	break;
        case 9:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "comments";
        	break;
        }	
    }

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public ShiftRecord(int i) {}
	
}

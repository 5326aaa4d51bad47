/*
 * A fourteen-field preference record that ksoap2 serializes by index. getPropertyInfo names and
 * types each index from 0 to 13, and getProperty returns the matching field, so the two switches
 * must stay in the same order. The ints are boxed to Integer, and the strings may be null.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PreferenceEntry implements KvmSerializable
{
	public int prefId;
	public String date;
	public String name;
	public String shortName;
	public String from;
	public String to;
	public String comment;
	public int prefType;
	public int fixedFrom;
	public int fixedTo;
	public int backgroundColor;
	public int foregroundColor; 
	public int status;
	public int prefTypeId;
	
	public PreferenceEntry() {}
	
	@Override
	public final Object getProperty(int index) 
	{
		 // Indexes follow the order in which the fields are declared, prefId at 0 through
		 // prefTypeId at 13.
		 switch(index)
	        {
	        case 0:
	            return prefId;
	        case 1:
	            return date;
	        case 2:
	            return name;
	        case 3:
	            return shortName;
	        case 4:
	            return from;
	        case 5:
	            return to;
	        case 6:
	            return comment;
	        case 7:
	            return prefType;
	        case 8:
	            return fixedFrom;
	        case 9:
	            return fixedTo;
	        case 10:
	            return backgroundColor;
	        case 11:
	            return foregroundColor;
	        case 12:
	            return status;
	        case 13:
	            return prefTypeId;
	        }
		// Reached for any index outside 0 to 13, such as -1 or 14.
		return null;
    }	

	@Override
	public final int getPropertyCount() {
		// Reports 14, so serialization visits indexes 0 to 13, including status and prefTypeId.
		return 14;
	}

	@Override
	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		
		// Each case must pair with the case of the same number in getProperty; swapping two cases
		// here would write one field's value under another field's element name.
		switch(index)
        {
        // prefId, prefType, fixedFrom, fixedTo, the two colors, status and prefTypeId are declared
        // as INTEGER_CLASS, and date, name, shortName, from, to and comment as STRING_CLASS.
        case 0:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "prefId";
        	break;
        case 1:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "date";
        	break;
        case 2:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "name" ;
        	break;
        case 3:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "shortName";
        	break;
        case 4:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "from";
        	break;
        case 5:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "to";
        	break;
        case 6:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "comment";
        	break;
        case 7:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "prefType";
        	break;
        case 8:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "fixedFrom";
        	break;
        case 9:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "fixedTo";
        	break;
        case 10:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "backgroundColor";
        	break;
        // Index 11 carries the foregroundColor value under the element name forgroundColor, which
        // differs from the field name.
        case 11:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "forgroundColor";
        	break;
        case 12:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "status";
        	break;
        case 13:
        	info.type = PropertyInfo.INTEGER_CLASS;
        	info.name = "prefTypeId";
        	break;
        }	
	}

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public PreferenceEntry(int i) {}

}

/*
 * A record of a name string and a data string, which ksoap2 serializes as name at index 0 and data
 * at index 1, both typed as strings.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class NamedData implements KvmSerializable {
	public String name;
	public String data;

	public NamedData() {}

	@Override
	public final Object getProperty(int index)
	{
		// Any index other than 0 or 1 returns null; getPropertyCount keeps the serializer within
		// those two indexes.
		switch(index)
        {
        case 0:
                return name;
        case 1:
                return data;
        }
        return null;
	}

	@Override
	public final int getPropertyCount() {
		return 2;
	}

	@Override
	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index)
        {
        case 0:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "name";
        	break;
        case 1:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "data";
        	break;
        }		
	}

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public NamedData(int i) {}
}

/*
 * A record of a long swap id and a text string, which ksoap2 serializes in index order, swapId
 * then text.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SwapRecord	implements KvmSerializable
{
	public long swapId;
	public String text;

	public SwapRecord() {}

	@Override
	public final Object getProperty(int index) {
		switch(index)
        {
        case 0:
                // The long is boxed to Long, matching the LONG_CLASS type declared for index 0.
                return swapId;
        case 1:
                return text;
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
        	info.type = PropertyInfo.LONG_CLASS;
        	// Sent under the lower-case element name swapid, not the field's spelling.
        	info.name = "swapid";
        	break;
        case 1:
        	info.type = PropertyInfo.STRING_CLASS;
        	info.name = "text";
        	break;
        }		
	}

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public SwapRecord(int i) {}
	
}

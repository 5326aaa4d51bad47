/*
 * Holds IdNameItem entries for ksoap2, which serializes them as repeated overtimeReason elements.
 * The SoapObject constructor builds one IdNameItem for each plain SoapObject child of a response,
 * reading its id and name.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OvertimeReasonList2 extends Vector implements KvmSerializable
{
	public OvertimeReasonList2() {}

	public final Object getProperty(int index)
	{
		return this.get(index);
	}

	public final int getPropertyCount()
	{
		return this.size();
	}

	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.type = IdNameItem.class;
        info.name = "overtimeReason";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	// Builds the list from the child objects of a SOAP response
	public OvertimeReasonList2(SoapObject soapObject) 
	{
		
		// A null response leaves the list empty.
		if(soapObject!=null)
		{
			int sz = soapObject.getPropertyCount();
			for(int i= 0;i < sz;i++)
			{
				Object obj = soapObject.getProperty(i);
				// Children that are null, primitive or a subclass of SoapObject are skipped, so
				// positions in the list need not match the response's property indexes.
				if((obj!=null)&&(obj.getClass().equals(SoapObject.class)))
				{
					SoapObject j = (SoapObject)soapObject.getProperty(i);
					IdNameItem obj2 = new IdNameItem(0);
					if(j!=null)
					{
						if(j.hasProperty("id"))
						{
							obj = j.getProperty("id");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// Text such as "7" parses to 7; non-numeric text throws
								// NumberFormatException and stops building the list.
								obj2.id = Integer.parseInt(j2.toString());
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.id = (Integer)obj;
							}
						}
						if(j.hasProperty("name"))
						{
							obj = j.getProperty("name");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.name = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.name = (String)obj;
							}
						}
					}
					// Added even when id or name is missing, with those fields left as
					// IdNameItem(0) set them.
					add(obj2);
				}
			}
		}
	}

	
}

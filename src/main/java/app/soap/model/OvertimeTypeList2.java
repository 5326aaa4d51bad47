/*
 * Holds IdNameOption entries for ksoap2, which serializes them as repeated overtimeType elements.
 * The SoapObject constructor builds one IdNameOption for each plain SoapObject child of a
 * response, reading its id and name.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OvertimeTypeList2 extends Vector implements KvmSerializable
{
	public OvertimeTypeList2() {}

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
		info.type = IdNameOption.class;
        info.name = "overtimeType";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	// Builds the list from the child objects of a SOAP response
	public OvertimeTypeList2(SoapObject soapObject) 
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
					IdNameOption obj2 = new IdNameOption(0);
					if(j!=null)
					{
						if(j.hasProperty("id"))
						{
							obj = j.getProperty("id");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// Text such as "3" parses to 3; non-numeric text throws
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
					// IdNameOption(0) set them.
					add(obj2);
				}
			}
		}
	}

}

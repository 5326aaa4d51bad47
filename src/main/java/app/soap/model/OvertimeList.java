/*
 * Holds Overtime2 entries for ksoap2, which serializes them as repeated overtime elements by size
 * and index. The SoapObject constructor turns each SoapObject child of a response into one
 * Overtime2. It fills date, fromTime, toTime, overtimeType, overtimeReason and account, taking
 * either text values or values that are already typed Java objects. Fields absent from a child
 * keep whatever Overtime2(0) set.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OvertimeList extends Vector implements KvmSerializable
{
	public OvertimeList() {}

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
		info.type = Overtime2.class;
        info.name = "overtime";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	// Builds the list from the child objects of a SOAP response
	public OvertimeList(SoapObject soapObject) 
	{
		
		if(soapObject!=null)
		{
			int sz = soapObject.getPropertyCount();
			for(int i= 0;i < sz;i++)
			{
				Object obj = soapObject.getProperty(i);
				// getClass().equals excludes primitives, nulls and any SoapObject subclass, so
				// only plain SoapObject children add entries.
				if((obj!=null)&&(obj.getClass().equals(SoapObject.class)))
				{
					SoapObject j = (SoapObject)soapObject.getProperty(i);
					Overtime2 obj2 = new Overtime2(0);
					if(j!=null)
					{
						if(j.hasProperty("date"))
						{
							obj = j.getProperty("date");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.date = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.date = (String)obj;
							}
						}

						// The element names read here are the lower-case fromtime and totime,
						// while the fields written are fromTime and toTime.
						if(j.hasProperty("fromtime"))
						{
							obj = j.getProperty("fromtime");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// A value such as "15" parses to 15. Non-numeric text makes
								// Integer.parseInt throw NumberFormatException, which aborts the
								// whole constructor.
								obj2.fromTime = Integer.parseInt(j2.toString());
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.fromTime = (Integer)obj;
							}
						}
						if(j.hasProperty("totime"))
						{
							obj = j.getProperty("totime");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.toTime = Integer.parseInt(j2.toString());
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.toTime = (Integer)obj;
							}
						}
						if(j.hasProperty("overtimeType"))
						{
							obj = j.getProperty("overtimeType");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.overtimeType = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.overtimeType = (String)obj;
							}
						}
						if(j.hasProperty("overtimeReason"))
						{
							obj = j.getProperty("overtimeReason");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.overtimeReason = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.overtimeReason = (String)obj;
							}
						}
						if(j.hasProperty("account"))
						{
							obj = j.getProperty("account");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// account is stored as text either way: a SoapPrimitive gives its
								// string form, and a Number such as 1200 becomes "1200" through
								// toString.
								obj2.account = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.account = obj.toString();
							}	
						}
					}
					// One Overtime2 is appended for each SoapObject child, even if none of its
					// fields were present.
					add(obj2);
				}		
			}
		}	
	}

	
}

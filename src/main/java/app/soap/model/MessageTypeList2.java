/*
 * Holds Message objects for ksoap2, which serializes them by size and index, each tagged as a
 * messageType element of type Message. The SoapObject constructor works the other way: it walks
 * the children of a response and copies id, type, title, body, url, isRead and toBeAcknowledged
 * into a new Message for each child, then appends it. Each field accepts either a SoapPrimitive,
 * whose text is parsed, or a value that is already a typed Java object. A field that is absent or
 * null keeps whatever value Message(0) set.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MessageTypeList2 extends Vector<Message> implements KvmSerializable
{
	public MessageTypeList2() {}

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
		info.type = Message.class;
        info.name = "messageType";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	// Builds the list from the child objects of a SOAP response
	public MessageTypeList2(SoapObject soapObject) 
	{
		
		// A null response leaves the list empty instead of throwing.
		if(soapObject!=null)
		{
			int sz = soapObject.getPropertyCount();
			for(int i= 0;i < sz;i++)
			{
				Object obj = soapObject.getProperty(i);
				// Only children whose class is exactly SoapObject become entries. Primitive
				// children, nulls and SoapObject subclasses are skipped, so the list can be
				// shorter than the response.
				if((obj!=null)&&(obj.getClass().equals(SoapObject.class)))
				{
					SoapObject j = (SoapObject)soapObject.getProperty(i);
					Message obj2 = new Message(0);
					if(j!=null)
					{
						if(j.hasProperty("id"))
						{
							obj = j.getProperty("id");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// The text must be a decimal integer: "42" gives 42, while text
								// such as "4.2" makes Integer.parseInt throw NumberFormatException
								// out of the constructor.
								obj2.id = Integer.parseInt(j2.toString());
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.id = (Integer)obj;
							}
						}
						if(j.hasProperty("type"))
						{
							obj = j.getProperty("type");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.type = Integer.parseInt(j2.toString());
							}
							else if((obj!=null)&&(obj instanceof Number))
							{
								obj2.type = (Integer)obj;
							}
						}
						if(j.hasProperty("title"))
						{
							obj = j.getProperty("title");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.title = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.title = (String)obj;
							}
						}
						if(j.hasProperty("body"))
						{
							obj = j.getProperty("body");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.body = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.body = (String)obj;
							}
						}
						if(j.hasProperty("url"))
						{
							obj = j.getProperty("url");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								obj2.url = j2.toString();
							}
							else if((obj!=null)&&(obj instanceof String))
							{
								obj2.url = (String)obj;
							}
						}
						if(j.hasProperty("isRead"))
						{
							obj = j.getProperty("isRead");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// Only the text "1" or "true" means true; "0", "false" or an
								// empty string all give false.
								obj2.isRead = (j2.toString().equals("1") || j2.toString().equals("true")) ? true : false;
							}
							else if((obj!=null)&&(obj instanceof Boolean))
							{
								obj2.isRead = (Boolean)obj;
							}
						}
						if(j.hasProperty("toBeAcknowledged"))
						{
							obj = j.getProperty("toBeAcknowledged");
							if((obj!=null)&&(obj.getClass().equals(SoapPrimitive.class)))
							{
								SoapPrimitive j2 =(SoapPrimitive)obj;
								// The test here runs the opposite way to isRead: only "0" or
								// "false" give false, so any other text, including an empty
								// string, gives true.
								obj2.toBeAcknowledged = (j2.toString().equals("0") || j2.toString().equals("false")) ? false : true;
							}
							else if((obj!=null)&&(obj instanceof Boolean))
							{
								obj2.toBeAcknowledged = (Boolean)obj;
							}
						}
					}
					// The Message is added even when none of its fields were found, so each plain
					// SoapObject child yields exactly one entry.
					this.add(obj2);
				}
			}
		}
	}

	
}

/*
 * Lets ksoap2 serialize this vector as a sequence of elements, one per entry, with the count taken
 * from the vector's size.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IncidentCoordinateList extends Vector implements KvmSerializable
{
	public IncidentCoordinateList() {}

	public final Object getProperty(int index)
	{
		return this.get(index);
	}

	public final int getPropertyCount()
	{
		return this.size();
	}

	/**
	 * Gives every index the same name and Coordinate type, so entries are written as repeated
	 * incidentCoordinate elements.
	 */
	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.type = Coordinate.class;
        info.name = "incidentCoordinate";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	public IncidentCoordinateList(int i) {}
	
}

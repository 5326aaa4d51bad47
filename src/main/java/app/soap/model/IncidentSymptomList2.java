/*
 * Lets ksoap2 serialize this vector of Symptom objects as a sequence of elements, one per entry,
 * with the count taken from the vector's size.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IncidentSymptomList2 extends Vector<Symptom> implements KvmSerializable
{
	public IncidentSymptomList2() {}

	public final Object getProperty(int index)
	{
		return this.get(index);
	}

	public final int getPropertyCount()
	{
		return this.size();
	}

	/**
	 * Every index gets the same name and Symptom type, so entries are written as repeated
	 * incidentSymptom elements.
	 */
	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.type = Symptom.class;
        info.name = "incidentSymptom";
    
	}

	public final void setProperty(int index, Object value) {
		
	}

	public IncidentSymptomList2(int i) {}
	
}

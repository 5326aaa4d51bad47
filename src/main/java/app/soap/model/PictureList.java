/*
 * Lets ksoap2 serialize this vector of NamedData objects as a sequence of elements, one per entry,
 * with the count taken from the vector's size.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PictureList extends Vector implements KvmSerializable {

	public PictureList() {}

	@Override
	public final Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public final int getPropertyCount() {
		return this.size();
	}

	/**
	 * Every index gets the same name and NamedData type, so entries are written as repeated
	 * picture elements.
	 */
	@Override
	public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type = NamedData.class;
        info.name = "picture";
	}

	@Override
	public final void setProperty(int index, Object value) {
		
	}

	public PictureList(int i) {}

}

/*
 * Parses a SOAP response of incidents into a list of Incident2 and lets ksoap2 write the list back
 * as repeated incident elements. For each child object, the constructor copies the scalar fields
 * id, employeeNo, date, time, vehicleNo, status and description. It passes the incidentSymptom
 * sub-object to the Symptom constructor and the incidentCategory1 to incidentCategory4 sub-objects
 * to the IncidentCategory2 constructor. It also builds two nested lists in place: coordinates from
 * the x and y of each incidentCoordinates child, and pictures from the name and data of each
 * pictures child. Incidents, coordinates and pictures all keep response order.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IncidentList2 extends Vector<Incident2> implements KvmSerializable {

    /**
     * Empty list, for assembling a request from Incident2 items.
     */
    public IncidentList2() {
    }

    /**
     * Called by the serializer with indexes below getPropertyCount; larger indexes throw from
     * Vector.get.
     */
    @Override
    public final Object getProperty(int index) {
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    /**
     * Every index maps to the incident name and the Incident2 type.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties,
                                      PropertyInfo info) {
        info.name = "incident";
        info.type = Incident2.class;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
     * java.lang.Object)
     */
    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    /**
     * A null response leaves the list empty. A NumberFormatException from any numeric field
     * escapes the constructor, so one bad value loses the whole list.
     */
    public IncidentList2(SoapObject soapsub) {
        if (soapsub != null) {
            int size = soapsub.getPropertyCount();
            for (int i = 0; i < size; i++) {
                Object objSubs = soapsub.getProperty(i);
                // The comparison is on the exact class, so only plain SoapObject children become
                // incidents. Primitive children and SoapObject subclasses are passed over.
                if (objSubs != null
                        && objSubs.getClass().equals(SoapObject.class)) {
                    SoapObject j = (SoapObject) soapsub.getProperty(i);
                    // Properties absent from the child keep the values Incident2(0) gives them.
                    // Each assignment below runs only when hasProperty finds the element, which
                    // also keeps getProperty(name) from being asked for a missing one.
                    Incident2 objIncident = new Incident2(0);
                    if (j != null) {
                        if (j.hasProperty("id")) {
                            Object objprop = j.getProperty("id");
                            // The element id is stored as incidentId. SoapPrimitive text is
                            // parsed, so "15" becomes 15, while a Number is cast.
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.incidentId = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("id")).toString());
                            else if (objprop != null
                                    && objprop instanceof Number)
                                objIncident.incidentId = (Integer) j.getProperty("id");
                        }
                        if (j.hasProperty("employeeNo")) {
                            Object objprop = j.getProperty("employeeNo");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.employeeNo = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("employeeNo"))
                                                .toString());
                            else if (objprop != null
                                    && objprop instanceof Number)
                                objIncident.employeeNo = (Integer) j.getProperty("employeeNo");
                        }
                        // date stays a string in the service's format; unlike time, it is not
                        // parsed.
                        if (j.hasProperty("date")) {
                            Object objprop = j.getProperty("date");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.date = ((SoapPrimitive) j
                                        .getProperty("date")).toString();
                            else if (objprop != null
                                    && objprop instanceof String)
                                objIncident.date = (String) j.getProperty("date");
                        }
                        // time is read as a whole decimal number. Text with a separator, for
                        // example "12:30", is not a valid int and throws NumberFormatException.
                        if (j.hasProperty("time")) {
                            Object objprop = j.getProperty("time");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.time = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("time")).toString());
                            else if (objprop != null
                                    && objprop instanceof Number)
                                objIncident.time = (Integer) j.getProperty("time");
                        }
                        // vehicleNo is kept as text, so letters and leading zeros are preserved.
                        if (j.hasProperty("vehicleNo")) {
                            Object objprop = j.getProperty("vehicleNo");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.vehicleNo = ((SoapPrimitive) j
                                        .getProperty("vehicleNo")).toString();
                            else if (objprop != null
                                    && objprop instanceof String)
                                objIncident.vehicleNo = (String) j.getProperty("vehicleNo");
                        }
                        // status is numeric and parsed the same way as id.
                        if (j.hasProperty("status")) {
                            Object objprop = j.getProperty("status");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.status = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("status"))
                                                .toString());
                            else if (objprop != null
                                    && objprop instanceof Number)
                                objIncident.status = (Integer) j.getProperty("status");
                        }
                        // The nested object is passed on whole. The Symptom constructor reads id
                        // and name from it and, given null, leaves both at their defaults.
                        if (j.hasProperty("incidentSymptom")) {
                            SoapObject sub = (SoapObject) j.getProperty("incidentSymptom");
                            objIncident.symptom= new Symptom(sub);
                        }
                        // The four category slots are filled independently, each only when its own
                        // element is present, so an incident may have any subset of them.
                        if (j.hasProperty("incidentCategory1")) {
                            SoapObject sub = (SoapObject) j.getProperty("incidentCategory1");
                            objIncident.category1 = new IncidentCategory2(sub);
                        }
                        if (j.hasProperty("incidentCategory2")) {
                            SoapObject sub = (SoapObject) j.getProperty("incidentCategory2");
                            objIncident.category2 = new IncidentCategory2(sub);
                        }
                        if (j.hasProperty("incidentCategory3")) {
                            SoapObject sub = (SoapObject) j.getProperty("incidentCategory3");
                            objIncident.category3 = new IncidentCategory2(sub);
                        }
                        if (j.hasProperty("incidentCategory4")) {
                            SoapObject sub = (SoapObject) j.getProperty("incidentCategory4");
                            objIncident.category4 = new IncidentCategory2(sub);
                        }
                        // description accepts SoapPrimitive text or a String; any other type
                        // leaves it as Incident2(0) set it.
                        if (j.hasProperty("description")) {
                            Object objprop = j.getProperty("description");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objIncident.description = ((SoapPrimitive) j
                                        .getProperty("description")).toString();
                            else if (objprop != null
                                    && objprop instanceof String)
                                objIncident.description = (String) j.getProperty("description");
                        }
                        // A new IncidentCoordinateList is attached whenever the element exists,
                        // even if it has no point children, so the incident then carries an empty
                        // list rather than the default.
                        if (j.hasProperty("incidentCoordinates")) {
                            SoapObject subCoord = (SoapObject) j.getProperty("incidentCoordinates");
                            IncidentCoordinateList objCoordinateList = new IncidentCoordinateList(0);
                            // A null incidentCoordinates value skips the loop, but the empty list
                            // is still attached below.
                            if (subCoord != null) {
                                int size2 = subCoord.getPropertyCount();
                                for (int i2 = 0; i2 < size2; i2++) {
                                    Object objSubs2 = subCoord.getProperty(i2);
                                    // Each plain SoapObject child becomes one Coordinate; other
                                    // children are skipped.
                                    if (objSubs2 != null
                                            && objSubs2.getClass().equals(
                                            SoapObject.class)) {
                                        SoapObject j2 = (SoapObject) subCoord
                                                .getProperty(i2);

                                        // Coordinate(int) sets nothing, so xCoord and yCoord start
                                        // at 0, and a point missing x or y keeps 0 for that axis.
                                        Coordinate objCoordinate = new Coordinate(0);

                                        if (j2 != null) {
                                            if (j2.hasProperty("x")) {
                                                Object objprop = j2
                                                        .getProperty("x");
                                                // Text like "120" gives 120 and negative text such
                                                // as "-5" parses too, but non-integer text like
                                                // "1.5" throws NumberFormatException.
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objCoordinate.xCoord = Integer
                                                            .parseInt(((SoapPrimitive) j2
                                                                    .getProperty("x"))
                                                                    .toString());
                                                else if (objprop != null
                                                        && objprop instanceof Number)
                                                    objCoordinate.xCoord = (Integer) j2
                                                            .getProperty("x");
                                            }
                                            if (j2.hasProperty("y")) {
                                                Object objprop = j2
                                                        .getProperty("y");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objCoordinate.yCoord = Integer
                                                            .parseInt(((SoapPrimitive) j2
                                                                    .getProperty("y"))
                                                                    .toString());
                                                else if (objprop != null
                                                        && objprop instanceof Number)
                                                    objCoordinate.yCoord = (Integer) j2
                                                            .getProperty("y");
                                            }
                                        }
                                        // Points are added in element order, and the list keeps
                                        // that order.
                                        objCoordinateList.add(objCoordinate);
                                    }
                                }
                            }
                            objIncident.coordinates = objCoordinateList;
                        }
                        // Pictures follow the same pattern as coordinates: an element that is
                        // present always produces a PictureList, possibly an empty one.
                        if (j.hasProperty("pictures")) {
                            SoapObject subPictures = (SoapObject) j.getProperty("pictures");
                            PictureList objPictureList = new PictureList(0);
                            if (subPictures != null) {
                                int size2 = subPictures.getPropertyCount();
                                for (int i2 = 0; i2 < size2; i2++) {
                                    Object objSubs2 = subPictures.getProperty(i2);

                                    if (objSubs2 != null
                                            && objSubs2.getClass().equals(
                                            SoapObject.class)) {
                                        SoapObject j2 = (SoapObject) subPictures
                                                .getProperty(i2);

                                        // Each picture child becomes a NamedData whose name and
                                        // data are both copied as text.
                                        NamedData objNamedData = new NamedData(0);

                                        if (j2 != null) {
                                            if (j2.hasProperty("name")) {
                                                Object objprop = j2
                                                        .getProperty("name");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objNamedData.name = ((SoapPrimitive) j2
                                                            .getProperty("name"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objNamedData.name = (String) j2
                                                            .getProperty("name");
                                            }
                                            if (j2.hasProperty("data")) {
                                                Object objprop = j2
                                                        .getProperty("data");
                                                // data is stored exactly as the string the response
                                                // holds; no decoding happens here.
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objNamedData.data = ((SoapPrimitive) j2
                                                            .getProperty("data"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objNamedData.data = (String) j2
                                                            .getProperty("data");
                                            }
                                        }
                                        // Added even if name and data are absent, which keeps one
                                        // entry per picture child.
                                        objPictureList.add(objNamedData);
                                    }
                                }
                            }
                            objIncident.pictures = objPictureList;
                        }
                    }
                    // Appended after all its nested parts are built, so incidents appear in
                    // response order.
                    this.add(objIncident);
                }
            }
        }
    }
}

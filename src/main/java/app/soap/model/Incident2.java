/*
 * Describes one incident for SOAP serialization: ids, date and time, vehicle, status, a symptom,
 * four category slots, a description, and coordinate and picture lists. getProperty and
 * getPropertyInfo map the fourteen fields to indices 0 to 13 in the same order. Several wire names
 * differ from the field names. The class has no SoapObject constructor, so instances are filled by
 * assigning the public fields.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Incident2 implements KvmSerializable {

    public int incidentId;
    public int employeeNo;
    public String date;
    public int time;
    public String vehicleNo;
    public int status;
    public Symptom symptom;
    public IncidentCategory2 category1;
    public IncidentCategory2 category2;
    public IncidentCategory2 category3;
    public IncidentCategory2 category4;
    public String description;
    public IncidentCoordinateList coordinates;
    public PictureList pictures;

    /**
     * Default constructor
     */
    public Incident2() {
        super();
    }

    @Override
    public final Object getProperty(int index) {
        switch( index ) {
        // Each case must line up with the same index in getPropertyInfo. Reordering one side alone
        // would write values under the wrong element names.
        case 0: return incidentId;
        case 1: return employeeNo;
        case 2: return date;
        case 3: return time;
        case 4: return vehicleNo;
        case 5: return status;
        case 6: return symptom;
        case 7: return category1;
        case 8: return category2;
        case 9: return category3;
        case 10: return category4;
        case 11: return description;
        case 12: return coordinates;
        case 13: return pictures;
        default: return null;
        }
    }

    @Override
    public final int getPropertyCount() {
        // Fourteen, matching indices 0 to 13. Adding a field means updating this count and both
        // switches.
        return 14;
    }

    @Override
    public final void getPropertyInfo( int index, Hashtable ht, PropertyInfo pi ) {
        switch( index ) {
        case 0:
            pi.type = PropertyInfo.INTEGER_CLASS;
            // The field incidentId is sent under the wire name "id".
            pi.name = "id";
            break;
        case 1:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "employeeNo";
            break;
        case 2:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "date";
            break;
        case 3:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "time";
            break;
        case 4:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "vehicleNo";
            break;
        case 5:
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "status";
            break;
        case 6:
            // Nested objects are declared by their own class, and their index-6 wire name
            // "incidentSymptom" differs from the field name symptom.
            pi.type = Symptom.class;
            pi.name = "incidentSymptom";
            break;
        case 7:
            // category1 through category4 all share the IncidentCategory2 type and are sent as
            // "incidentCategory1" through "incidentCategory4".
            pi.type = IncidentCategory2.class;
            pi.name = "incidentCategory1";
            break;
        case 8:
            pi.type = IncidentCategory2.class;
            pi.name = "incidentCategory2";
            break;
        case 9:
            pi.type = IncidentCategory2.class;
            pi.name = "incidentCategory3";
            break;
        case 10:
            pi.type = IncidentCategory2.class;
            pi.name = "incidentCategory4";
            break;
        case 11:
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = "description";
            break;
        case 12:
            // The coordinates field is sent as the vector "incidentCoordinates", and pictures
            // follows at index 13, also as a vector.
            pi.type = PropertyInfo.VECTOR_CLASS;
            pi.name = "incidentCoordinates";
            break;
        case 13:
            pi.type = PropertyInfo.VECTOR_CLASS;
            pi.name = "pictures";
            break;
        default: break;
        }
    }

    @Override
    public final void setProperty( int index, Object value ) {
        switch( index ) {
        default:
            break;
        }
    }

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public Incident2( int unused ) {
    }

}

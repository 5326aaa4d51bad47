/*
 * A mutable, serializable incident record filled through setters, for example by IncidentList when
 * it converts service data. The categories and the symptom start as the EMPTY constants, pending
 * starts as FALSE, and the date starts as the time of creation. Description, status, vehicle,
 * photos and markers stay null until they are set. getCategoryForReason picks one of the four
 * category slots by Reason level.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.incidents.Reason;
import com.norvirel.crewMobile.incidents.markers.DamageMarkers;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class Incident implements Serializable {

    private String description;
    private int empolyeeNumber;
    /**
     * Evaluated at construction, so an incident that is never given a date reports the time its
     * object was built.
     */
    private DateTime incidentDateTime = DateTime.now();
    private IncidentCategory category1 = IncidentCategory.EMPTY_CATEGORY;
    private IncidentCategory category2 = IncidentCategory.EMPTY_CATEGORY;
    private IncidentCategory category3 = IncidentCategory.EMPTY_CATEGORY;
    private IncidentCategory category4 = IncidentCategory.EMPTY_CATEGORY;
    private IncidentSymptom symptom = IncidentSymptom.EMPTY_SYMPTOM;
    private IncidentStatus status;
    private String vehicle;
    /**
     * Boxed, so setPending(Boolean) can store null here. isPending unboxes the field and needs it
     * to be non-null.
     */
    private Boolean pending = Boolean.FALSE;
    private List<String> photos;
    private DamageMarkers markers;
    /**
     * Both stay at 0.0 until they are set.
     */
    private double latitude, longitude;


    public IncidentCategory getCategory1() {
        return category1;
    }

    public IncidentCategory getCategory2() {
        return category2;
    }

    public IncidentCategory getCategory3() {
        return category3;
    }

    public IncidentCategory getCategory4() {
        return category4;
    }

    public IncidentCategory getCategoryForReason(Reason reason) {
        // A null reason throws a NullPointerException at this switch.
        switch (reason) {
            case REASON_1:
                return category1;
            case REASON_2:
                return category2;
            case REASON_3:
                return category3;
            case REASON_4:
                return category4;
            default:
                // Reached for any Reason constant other than the four levels handled above.
                throw new RuntimeException("Not handled reason level! +" + reason.name());
        }
    }

    public String getDescription() {
        return description;
    }

    public int getEmpolyeeNumber() {
        return empolyeeNumber;
    }

    public DateTime getIncidentDateTime() {
        return incidentDateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public DamageMarkers getMarkers() {
        return markers;
    }

    public Boolean getPending() {
        return pending;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public IncidentStatus getStatus() {
        return status;
    }

    public IncidentSymptom getSymptom() {
        return symptom;
    }

    public String getVehicle() {
        return vehicle;
    }

    /**
     * Unlike getPending, this returns a primitive.
     */
    public boolean isPending() {
        return pending;
    }

    public void setCategory1(IncidentCategory category1) {
        this.category1 = category1;
    }

    public void setCategory2(IncidentCategory category2) {
        this.category2 = category2;
    }

    public void setCategory3(IncidentCategory category3) {
        this.category3 = category3;
    }

    public void setCategory4(IncidentCategory category4) {
        this.category4 = category4;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmpolyeeNumber(int empolyeeNumber) {
        this.empolyeeNumber = empolyeeNumber;
    }

    public void setIncidentDateTime(DateTime incidentDateTime) {
        this.incidentDateTime = incidentDateTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMarkers(DamageMarkers markers) {
        this.markers = markers;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setStatus(IncidentStatus status) {
        this.status = status;
    }

    public void setSymptom(IncidentSymptom symptom) {
        this.symptom = symptom;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public String toString() {
        // Leaves out the vehicle, status, employee number and coordinates. Other null fields print
        // as "null", and %b prints false for a null pending.
        return String.format("Incident{description='%s', pending='%b', date=%s, category1=%s, category2=%s, category3=%s, category4=%s, symptom=%s, markers=%s, photos=%s}",
                description, pending, incidentDateTime, category1, category2, category3, category4, symptom, markers, photos);
    }

    /**
     * An overload of setPending(Boolean). A primitive argument selects this one and a Boolean
     * object selects the boxed one; both write the same field.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Adds nothing to Incident, so it carries the same defaults. Callers can still tell it apart
     * by its type.
     */
    public static class NullIncident extends Incident {
    }
}

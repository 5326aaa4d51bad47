/*
 * Maps one Incident and its converted pictures onto the flat argument list of
 * BackendContract.registerIncident1. prepareRequest hands a lambda to BackendProvider.call, which
 * supplies the contract. registerWithContract then reads every incident field, expands up to ten
 * damage markers into x/y pairs and up to ten pictures into name/data pairs, and issues the call.
 * The marshaller passed in decodes the response, and the returned observable emits the
 * marshaller's IncidentRegistration instead of the call's own value.
 */
package com.norvirel.crewMobile.incidents.background;

import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentRegistration;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.RegisterIncidentMarshaller;
import com.norvirel.crewMobile.utilities.TimeParser;

import app.soap.model.NamedData;

import java.util.List;

import rx.Observable;

public class RegisterIncidentRequestWrapper {

    /**
     * The marshaller is passed to the call and read again afterwards, so each marshaller serves
     * one request; IncidentUploadTask creates a new one for every attempt.
     */
    private static Observable registerWithContract(
            Incident incident,
            List<NamedData> pictures,
            RegisterIncidentMarshaller marshaller,
            BackendContract backendContract
    ) {
        // TimeParser splits the same incident timestamp into a backend date string and an integer
        // time.
        String incidentDate = TimeParser.getDateToBackendFormat(incident.getIncidentDateTime());

        int incidentUtcTime = TimeParser.getTimeToBackendFormat(incident.getIncidentDateTime());
        Integer fleet = Integer.valueOf(incident.getVehicle());
        // The symptom and all four categories are read directly, so any of them being null throws
        // NullPointerException here.
        int symptomId = incident.getSymptom().getId();
        int category1Id = incident.getCategory1().getId();
        int category2Id = incident.getCategory2().getId();
        int category3Id = incident.getCategory3().getId();
        int category4Id = incident.getCategory4().getId();
        String description = incident.getDescription();
        double latitude = incident.getLatitude();
        double logitude = incident.getLongitude();

        // Only the first ten markers are sent, and absent slots become (0, 0). For example, with
        // three markers, pairs 1–3 carry real coordinates and pairs 4–10 are sent as 0, 0.
        int markerX1 = UploadTaskHelper.getCoordForIndexOrDefault(0, incident.getMarkers(), Coord.X);
        int markerY1 = UploadTaskHelper.getCoordForIndexOrDefault(0, incident.getMarkers(), Coord.Y);
        int markerX2 = UploadTaskHelper.getCoordForIndexOrDefault(1, incident.getMarkers(), Coord.X);
        int markerY2 = UploadTaskHelper.getCoordForIndexOrDefault(1, incident.getMarkers(), Coord.Y);
        int markerX3 = UploadTaskHelper.getCoordForIndexOrDefault(2, incident.getMarkers(), Coord.X);
        int markerY3 = UploadTaskHelper.getCoordForIndexOrDefault(2, incident.getMarkers(), Coord.Y);
        int markerX4 = UploadTaskHelper.getCoordForIndexOrDefault(3, incident.getMarkers(), Coord.X);
        int markerY4 = UploadTaskHelper.getCoordForIndexOrDefault(3, incident.getMarkers(), Coord.Y);
        int markerX5 = UploadTaskHelper.getCoordForIndexOrDefault(4, incident.getMarkers(), Coord.X);
        int markerY5 = UploadTaskHelper.getCoordForIndexOrDefault(4, incident.getMarkers(), Coord.Y);
        int markerX6 = UploadTaskHelper.getCoordForIndexOrDefault(5, incident.getMarkers(), Coord.X);
        int markerY6 = UploadTaskHelper.getCoordForIndexOrDefault(5, incident.getMarkers(), Coord.Y);
        int markerX7 = UploadTaskHelper.getCoordForIndexOrDefault(6, incident.getMarkers(), Coord.X);
        int markerY7 = UploadTaskHelper.getCoordForIndexOrDefault(6, incident.getMarkers(), Coord.Y);
        int markerX8 = UploadTaskHelper.getCoordForIndexOrDefault(7, incident.getMarkers(), Coord.X);
        int markerY8 = UploadTaskHelper.getCoordForIndexOrDefault(7, incident.getMarkers(), Coord.Y);
        int markerX9 = UploadTaskHelper.getCoordForIndexOrDefault(8, incident.getMarkers(), Coord.X);
        int markerY9 = UploadTaskHelper.getCoordForIndexOrDefault(8, incident.getMarkers(), Coord.Y);
        int markerX10 = UploadTaskHelper.getCoordForIndexOrDefault(9, incident.getMarkers(), Coord.X);
        int markerY10 = UploadTaskHelper.getCoordForIndexOrDefault(9, incident.getMarkers(), Coord.Y);

        // Only the first ten pictures are sent, and absent slots get empty name and data strings.
        // Slots follow the converted list, so a dropped missing file moves later photos down one
        // slot.
        String photo1Name = UploadTaskHelper.getPictureDataOrDefault(0, pictures, PictureField.NAME);
        String photo1Data = UploadTaskHelper.getPictureDataOrDefault(0, pictures, PictureField.DATA);
        String photo2Name = UploadTaskHelper.getPictureDataOrDefault(1, pictures, PictureField.NAME);
        String photo2Data = UploadTaskHelper.getPictureDataOrDefault(1, pictures, PictureField.DATA);
        String photo3Name = UploadTaskHelper.getPictureDataOrDefault(2, pictures, PictureField.NAME);
        String photo3Data = UploadTaskHelper.getPictureDataOrDefault(2, pictures, PictureField.DATA);
        String photo4Name = UploadTaskHelper.getPictureDataOrDefault(3, pictures, PictureField.NAME);
        String photo4Data = UploadTaskHelper.getPictureDataOrDefault(3, pictures, PictureField.DATA);
        String photo5Name = UploadTaskHelper.getPictureDataOrDefault(4, pictures, PictureField.NAME);
        String photo5Data = UploadTaskHelper.getPictureDataOrDefault(4, pictures, PictureField.DATA);
        String photo6Name = UploadTaskHelper.getPictureDataOrDefault(5, pictures, PictureField.NAME);
        String photo6Data = UploadTaskHelper.getPictureDataOrDefault(5, pictures, PictureField.DATA);
        String photo7Name = UploadTaskHelper.getPictureDataOrDefault(6, pictures, PictureField.NAME);
        String photo7Data = UploadTaskHelper.getPictureDataOrDefault(6, pictures, PictureField.DATA);
        String photo8Name = UploadTaskHelper.getPictureDataOrDefault(7, pictures, PictureField.NAME);
        String photo8Data = UploadTaskHelper.getPictureDataOrDefault(7, pictures, PictureField.DATA);
        String photo9Name = UploadTaskHelper.getPictureDataOrDefault(8, pictures, PictureField.NAME);
        String photo9Data = UploadTaskHelper.getPictureDataOrDefault(8, pictures, PictureField.DATA);
        String photo10Name = UploadTaskHelper.getPictureDataOrDefault(9, pictures, PictureField.NAME);
        String photo10Data = UploadTaskHelper.getPictureDataOrDefault(9, pictures, PictureField.DATA);

        // The arguments follow a fixed order: date, time, fleet, symptom, four categories,
        // description, position, ten marker pairs, ten picture pairs, and finally the marshaller
        // that decodes the response.
        return backendContract.registerIncident1(
                incidentDate, incidentUtcTime, fleet, symptomId, category1Id, category2Id, category3Id, category4Id,
                description, latitude, logitude,
                markerX1, markerY1, markerX2, markerY2, markerX3, markerY3, markerX4, markerY4, markerX5, markerY5,
                markerX6, markerY6, markerX7, markerY7, markerX8, markerY8, markerX9, markerY9, markerX10, markerY10,
                photo1Name, photo1Data, photo2Name, photo2Data, photo3Name, photo3Data, photo4Name, photo4Data,
                photo5Name, photo5Data, photo6Name, photo6Data, photo7Name, photo7Data, photo8Name, photo8Data,
                photo9Name, photo9Data, photo10Name, photo10Data, marshaller
        ).map((Object registrationRequestSucceeded) -> {
            // The call's own emission is discarded and replaced by the marshaller's parsed result,
            // whose response code IncidentUploadTask checks.
            return marshaller.getResult();
        });
    }

    /**
     * Ignores its second argument and returns the marshaller's current result; it sends no
     * request.
     */
    public static IncidentRegistration getRegistrationResult(RegisterIncidentMarshaller marshaller, Integer ignored) {
        return marshaller.getResult();
    }

    public static Observable prepareRequest(BackendProvider backendProvider,
                                      Incident incident,
                                      List<NamedData> pictures,
                                      RegisterIncidentMarshaller marshaller) {
        // BackendProvider.call supplies the BackendContract that the lambda uses, and
        // prepareRequest returns whatever observable call gives back.
        return backendProvider.call(backendContract -> {
            return registerWithContract(incident, pictures, marshaller, backendContract);
        });
    }

}

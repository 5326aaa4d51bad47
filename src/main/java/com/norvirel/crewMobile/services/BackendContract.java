package com.norvirel.crewMobile.services;

import k7.e_2;

import app.soap.model.c_2;

/**
 * Backend operations; each one returns an async result, and each overload with c_2 takes an extra
 * parser for the reply.
 */
public interface BackendContract {
    e_2 getLink();
    /**
     * Changing the URL affects every call made afterwards on this backend.
     */
    void setUrl(String url);

    e_2 ping();
    e_2 ping(c_2 parser);

    e_2 getLink(c_2 parser);

    e_2 getConfiguration();

    e_2 getConfiguration(c_2 parser);

    e_2 getLogo();

    e_2 getLogo(c_2 parser);

    e_2 getPreSignInInterval();

    e_2 getPreSignInInterval(c_2 parser);

    e_2 getSignInInterval();

    e_2 getSignInInterval(c_2 parser);

    e_2 getShifts();

    e_2 getShifts(c_2 parser);

    e_2 getShiftsBSAG();

    e_2 getShiftsBSAG(c_2 parser);

    e_2 getShiftsFrom(String datetime);

    e_2 getShiftsFrom(String datetime, c_2 parser);

    e_2 getShiftDetails(int shiftId);

    e_2 getShiftDetails(int shiftId, c_2 parser);

    e_2 getShiftDetails2(int shiftId, boolean includeNextShift);

    e_2 getShiftDetails2(int shiftId, boolean includeNextShift, c_2 parser);

    e_2 getDelayMessages();

    e_2 getDelayMessages(c_2 parser);

    e_2 sendDelayMessage(int delayMessageId);

    e_2 sendDelayMessage(int delayMessageId, c_2 parser);

    e_2 getTimeRegistrationStatus();

    e_2 getTimeRegistrationStatus(c_2 parser);

    e_2 getEmployeeName();

    e_2 getEmployeeName(c_2 parser);

    e_2 getUserStatus();

    e_2 getUserStatus(c_2 parser);

    e_2 registerTime(String datetime, int eventNo);

    e_2 registerTime(String datetime, int eventNo, c_2 parser);

    e_2 preSignIn(double latitude, double longitude);

    e_2 preSignIn(double latitude, double longitude, c_2 parser);

    e_2 signIn(double latitude, double longitude, int signInPointId);

    e_2 signIn(double latitude, double longitude, int signInPointId, c_2 parser);

    e_2 signOut(double latitude, double longitude);

    e_2 signOut(double latitude, double longitude, c_2 parser);

    e_2 getDocument(String name);

    e_2 getDocument(String name, c_2 parser);

    e_2 getSignInPoint();

    e_2 getSignInPoint(c_2 parser);

    e_2 getGeneralMessages(boolean unreadOnly);

    e_2 getGeneralMessages(boolean unreadOnly, c_2 parser);

    e_2 getPersonalMessages(boolean unreadOnly);

    e_2 getPersonalMessages(boolean unreadOnly, c_2 parser);

    e_2 acknowledgeMessage(int messageId);

    e_2 acknowledgeMessage(int messageId, c_2 parser);

    e_2 deleteMessage(int messageId);

    e_2 deleteMessage(int messageId, c_2 parser);

    e_2 registerDevice(String token);

    e_2 registerDevice(String token, c_2 parser);

    e_2 unregisterDevice(String token);

    e_2 unregisterDevice(String token, c_2 parser);

    e_2 getIncidentCategories();

    e_2 getIncidentCategories(c_2 parser);

    e_2 getIncidentSymptoms();

    e_2 getIncidentSymptoms(c_2 parser);

    e_2 getAccounts();

    e_2 getAccounts(c_2 parser);

    /**
     * Incident fields are positional; the ten tria and ten background ids pair with the
     * descriptions that have the same number.
     */
    e_2
    registerIncident(String reported, int category, int symptom, int status, int account, int setId, int
            shiftNumber, int vehicle, String location, double lat, double lon,
                     int tria1, int tria2, int tria3, int tria4, int tria5, int tria6, int tria7, int tria8, int
                             tria9, int tria10,
                     int background1, int background2, int background3, int background4, int background5, int
                             background6,
                     int background7, int background8, int background9, int background10,
                     String triaDesc1, String triaDesc2, String triaDesc3, String triaDesc4, String triaDesc5,
                     String triaDesc6, String triaDesc7, String triaDesc8, String triaDesc9, String triaDesc10,
                     String backgroundDesc1, String backgroundDesc2, String backgroundDesc3, String backgroundDesc4,
                     String backgroundDesc5, String backgroundDesc6, String backgroundDesc7, String backgroundDesc8,
                     String backgroundDesc9, String backgroundDesc10
    );
    e_2
    registerIncident(String reported, int category, int symptom, int status, int account, int setId, int
            shiftNumber, int vehicle, String location, double lat, double lon,
                     int tria1, int tria2, int tria3, int tria4, int tria5, int tria6, int tria7, int tria8, int
                             tria9, int tria10,
                     int background1, int background2, int background3, int background4, int background5, int
                             background6,
                     int background7, int background8, int background9, int background10,
                     String triaDesc1, String triaDesc2, String triaDesc3, String triaDesc4, String triaDesc5,
                     String triaDesc6, String triaDesc7, String triaDesc8, String triaDesc9, String triaDesc10,
                     String backgroundDesc1, String backgroundDesc2, String backgroundDesc3, String backgroundDesc4,
                     String backgroundDesc5, String backgroundDesc6, String backgroundDesc7, String backgroundDesc8,
                     String backgroundDesc9, String backgroundDesc10
            , c_2 parser
    );
    /**
     * registerIncident1 takes the same parameters as registerIncident but is a separate operation.
     */
    e_2
    registerIncident1(String reported, int category, int symptom, int status, int account, int setId, int
            shiftNumber, int vehicle, String location, double lat, double lon,
                      int tria1, int tria2, int tria3, int tria4, int tria5, int tria6, int tria7, int tria8, int
                              tria9, int tria10,
                      int background1, int background2, int background3, int background4, int background5, int
                              background6,
                      int background7, int background8, int background9, int background10,
                      String triaDesc1, String triaDesc2, String triaDesc3, String triaDesc4, String triaDesc5,
                      String triaDesc6, String triaDesc7, String triaDesc8, String triaDesc9, String triaDesc10,
                      String backgroundDesc1, String backgroundDesc2, String backgroundDesc3, String backgroundDesc4,
                      String backgroundDesc5, String backgroundDesc6, String backgroundDesc7, String backgroundDesc8,
                      String backgroundDesc9, String backgroundDesc10
            , c_2 parser
    );
    e_2
    registerIncident1(String reported, int category, int symptom, int status, int account, int setId, int
            shiftNumber, int vehicle, String location, double lat, double lon,
                      int tria1, int tria2, int tria3, int tria4, int tria5, int tria6, int tria7, int tria8, int
                              tria9, int tria10,
                      int background1, int background2, int background3, int background4, int background5, int
                              background6,
                      int background7, int background8, int background9, int background10,
                      String triaDesc1, String triaDesc2, String triaDesc3, String triaDesc4, String triaDesc5,
                      String triaDesc6, String triaDesc7, String triaDesc8, String triaDesc9, String triaDesc10,
                      String backgroundDesc1, String backgroundDesc2, String backgroundDesc3, String backgroundDesc4,
                      String backgroundDesc5, String backgroundDesc6, String backgroundDesc7, String backgroundDesc8,
                      String backgroundDesc9, String backgroundDesc10
    );

    e_2 getIncidents();

    e_2 getIncidents(c_2 parser);

    e_2 getAbsenceCauses();

    e_2 getAbsenceCauses(c_2 parser);

    e_2 getAbsences();

    e_2 getAbsences(c_2 parser);

    e_2 getAbsencesOnWaitingList();

    e_2 getAbsencesOnWaitingList(c_2 parser);

    e_2 requestAbsence(String from, String to, int cause, String remark);

    e_2 requestAbsence(String from, String to, int cause, String remark, c_2 parser);

    e_2 getPreviousRequestedOvertime();

    e_2 getPreviousRequestedOvertime(c_2 parser);

    /**
     * amountOfTime and the other ids are passed as ints, with no unit stated here.
     */
    e_2 requestOvertime(String date, int amountOfTime, int clockingForCustomer, int operationTypeId, int
            addressId);

    e_2 requestOvertime(String date, int amountOfTime, int clockingForCustomer, int operationTypeId, int addressId,
                        c_2 parser);

    /**
     * Same as requestOvertime plus startMinute.
     */
    e_2 requestOvertime2(String date, int amountOfTime, int clockingForCustomer, int operationTypeId, int addressId,
                         int startMinute);

    e_2 requestOvertime2(String date, int amountOfTime, int clockingForCustomer, int operationTypeId, int addressId,
                         int startMinute, c_2 parser);

    e_2 getOvertimeTypes();

    e_2 getOvertimeTypes(c_2 parser);

    e_2 getOvertimeReasons();

    e_2 getOvertimeReasons(c_2 parser);

    //vehicle number
    e_2 getVehicleNumber(String vehicleNumber, int operationTypeID);

    e_2 getVehicleNumber(String vehicleNumber, int operationTypeID, c_2 parser);

    e_2 getPreferenceTypes();

    e_2 getPreferenceTypes(c_2 parser);

    e_2 getPreferences();

    e_2 getPreferences(c_2 parser);

    e_2 deletePreference(int preferenceId);

    e_2 deletePreference(int preferenceId, c_2 parser);

    /**
     * timeFromMinutes is a String while timeToMinutes is an int; callers must keep the types as
     * declared.
     */
    e_2 createPreference(int typeId, String from, String to, String comment, int status,
                         int timeFromHours, String timeFromMinutes,
                         int timeToHours, int timeToMinutes, int isAllDay, int fixedDay, int period,
                         int repetition);

    e_2 createPreference(int typeId, String from, String to, String comment, int status,
                         int timeFromHours, String timeFromMinutes,
                         int timeToHours, int timeToMinutes, int isAllDay, int fixedDay, int period,
                         int repetition, c_2 parser);

    // swaps

    e_2 submitSwap(long id, String message, String initiatorExtNo, String targetExtNo);

    e_2 submitSwap(long id, String message, String initiatorExtNo, String targetExtNo, c_2 parser);

    e_2 swapWith(long id, String targetExtNo, String message);

    e_2 swapWith(long id, String targetExtNo, String message, c_2 parser);

    e_2 acceptSwap(long id, String targetExtNo);

    e_2 acceptSwap(long id, String targetExtNo, c_2 parser);

    e_2 rejectSwap(long id, String targetExtNo);

    e_2 rejectSwap(long id, String targetExtNo, c_2 parser);

    e_2 cancelSwap(long id, String targetExtNo);

    e_2 cancelSwap(long id, String targetExtNo, c_2 parser);

    e_2 initSwap();

    e_2 initSwap(c_2 parser);

    // password

    e_2 changePasswordFor(String currentLogin, String currentPassword, String newPassword);

    e_2 changePasswordFor(String currentLogin, String currentPassword, String newPassword, c_2 parser);

    e_2 changePassword(String currentLogin, String newPassword);

    e_2 changePassword(String currentLogin, String newPassword, c_2 parser);

    e_2 checkPasswordExpiration(String login, String password);

    e_2 checkPasswordExpiration(String login, String password, c_2 parser);

    e_2 setApproved(int messageId);

    e_2 setApproved(int messageId, c_2 parser);
}

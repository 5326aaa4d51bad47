/*
 * Declares every call the app can make to a backend server. BackendProvider hands its current or
 * primary Backend to functions of this type, and uses setUrl to point each Backend at its server.
 * Results are raw rx Observables, so callers cast what they emit, as PreferencesActivity does with
 * PreferenceList from getPreferences. Every operation except setUrl is declared exactly twice, the
 * second time with a trailing parser.
 */
package com.norvirel.crewMobile.services;

import rx.Observable;

import app.soap.model.ResultParser;

/**
 * Backend operations; each one returns an async result, and each overload with ResultParser takes an extra
 * parser for the reply.
 */
public interface BackendContract {
    Observable getLink();
    /**
     * This is the only member with no Observable result and no parser twin. BackendProvider calls
     * it whenever it stores a URL, with protocol and server name already joined.
     */
    void setUrl(String url);

    /**
     * Overload pairs are not always adjacent; getLink's parser overload, for example, is declared
     * below ping.
     */
    Observable ping();
    Observable ping(ResultParser parser);

    Observable getLink(ResultParser parser);

    Observable getConfiguration();

    Observable getConfiguration(ResultParser parser);

    Observable getLogo();

    Observable getLogo(ResultParser parser);

    Observable getPreSignInInterval();

    Observable getPreSignInInterval(ResultParser parser);

    Observable getSignInInterval();

    Observable getSignInInterval(ResultParser parser);

    Observable getShifts();

    Observable getShifts(ResultParser parser);

    Observable getShiftsBSAG();

    Observable getShiftsBSAG(ResultParser parser);

    /**
     * datetime is passed as a String whose format this contract does not fix, so the caller
     * formats it.
     */
    Observable getShiftsFrom(String datetime);

    Observable getShiftsFrom(String datetime, ResultParser parser);

    Observable getShiftDetails(int shiftId);

    Observable getShiftDetails(int shiftId, ResultParser parser);

    /**
     * Adds a compressed flag after the shift id, unlike getShiftDetails, which takes only the id.
     */
    Observable getShiftDetails2(int shiftId, boolean compressed);

    Observable getShiftDetails2(int shiftId, boolean compressed, ResultParser parser);

    Observable getDelayMessages();

    Observable getDelayMessages(ResultParser parser);

    Observable sendDelayMessage(int delayMessageId);

    Observable sendDelayMessage(int delayMessageId, ResultParser parser);

    Observable getTimeRegistrationStatus();

    Observable getTimeRegistrationStatus(ResultParser parser);

    Observable getEmployeeName();

    Observable getEmployeeName(ResultParser parser);

    Observable getUserStatus();

    Observable getUserStatus(ResultParser parser);

    /**
     * state is a bare int, and this contract names no allowed values.
     */
    Observable registerTime(String scannedCode, int state);

    Observable registerTime(String scannedCode, int state, ResultParser parser);

    /**
     * Coordinates are doubles in latitude-then-longitude order. A swapped pair still compiles, so
     * callers must keep the order.
     */
    Observable preSignIn(double latitude, double longitude);

    Observable preSignIn(double latitude, double longitude, ResultParser parser);

    /**
     * Uses the same coordinate order as preSignIn, followed by the int sign-in point id.
     */
    Observable signIn(double latitude, double longitude, int signInPointId);

    Observable signIn(double latitude, double longitude, int signInPointId, ResultParser parser);

    /**
     * Takes the same latitude-then-longitude pair as preSignIn, with no point id.
     */
    Observable signOut(double latitude, double longitude);

    Observable signOut(double latitude, double longitude, ResultParser parser);

    Observable getDocument(String name);

    Observable getDocument(String name, ResultParser parser);

    Observable getSignInPoint();

    Observable getSignInPoint(ResultParser parser);

    /**
     * The boolean is the only input, and getPersonalMessages takes the same flag.
     */
    Observable getGeneralMessages(boolean unreadOnly);

    Observable getGeneralMessages(boolean unreadOnly, ResultParser parser);

    Observable getPersonalMessages(boolean unreadOnly);

    Observable getPersonalMessages(boolean unreadOnly, ResultParser parser);

    /**
     * acknowledgeMessage and deleteMessage both take a single int message id, so calling one in
     * place of the other compiles; only the name tells them apart.
     */
    Observable acknowledgeMessage(int messageId);

    Observable acknowledgeMessage(int messageId, ResultParser parser);

    Observable deleteMessage(int messageId);

    Observable deleteMessage(int messageId, ResultParser parser);

    /**
     * registerDevice and unregisterDevice take the same token String, so the call chosen alone
     * decides whether the token is added or removed.
     */
    Observable registerDevice(String token);

    Observable registerDevice(String token, ResultParser parser);

    Observable unregisterDevice(String token);

    Observable unregisterDevice(String token, ResultParser parser);

    Observable getIncidentCategories();

    Observable getIncidentCategories(ResultParser parser);

    Observable getIncidentSymptoms();

    Observable getIncidentSymptoms(ResultParser parser);

    Observable getAccounts();

    Observable getAccounts(ResultParser parser);

    /**
     * Incident fields are positional; the ten marker coordinates come as x and y pairs, and the
     * ten pictures as name and data pairs.
     */
    Observable
    registerIncident(String date, int time, int vehicleNo, int symptomId, int categoryId1, int categoryId2,
                     int categoryId3, int categoryId4, String description, double latitude, double longitude,
                     int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5,
                     int x6, int y6, int x7, int y7, int x8, int y8, int x9, int y9, int x10, int y10,
                     String pictureName1, String pictureData1, String pictureName2, String pictureData2,
                     String pictureName3, String pictureData3, String pictureName4, String pictureData4,
                     String pictureName5, String pictureData5, String pictureName6, String pictureData6,
                     String pictureName7, String pictureData7, String pictureName8, String pictureData8,
                     String pictureName9, String pictureData9, String pictureName10, String pictureData10
    );
    /**
     * Takes the 51 values of the overload above followed by the parser, 52 parameters in all. A
     * shifted argument among the ints or Strings still compiles, so positions must be matched by
     * hand.
     */
    Observable
    registerIncident(String date, int time, int vehicleNo, int symptomId, int categoryId1, int categoryId2,
                     int categoryId3, int categoryId4, String description, double latitude, double longitude,
                     int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5,
                     int x6, int y6, int x7, int y7, int x8, int y8, int x9, int y9, int x10, int y10,
                     String pictureName1, String pictureData1, String pictureName2, String pictureData2,
                     String pictureName3, String pictureData3, String pictureName4, String pictureData4,
                     String pictureName5, String pictureData5, String pictureName6, String pictureData6,
                     String pictureName7, String pictureData7, String pictureName8, String pictureData8,
                     String pictureName9, String pictureData9, String pictureName10, String pictureData10
            , ResultParser parser
    );
    /**
     * Takes the same 51 positional values and trailing parser as registerIncident, under a
     * separate name; here the parser overload is declared before the plain one.
     */
    Observable
    registerIncident1(String date, int time, int vehicleNo, int symptomId, int categoryId1, int categoryId2,
                      int categoryId3, int categoryId4, String description, double latitude, double longitude,
                      int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5,
                      int x6, int y6, int x7, int y7, int x8, int y8, int x9, int y9, int x10, int y10,
                      String pictureName1, String pictureData1, String pictureName2, String pictureData2,
                      String pictureName3, String pictureData3, String pictureName4, String pictureData4,
                      String pictureName5, String pictureData5, String pictureName6, String pictureData6,
                      String pictureName7, String pictureData7, String pictureName8, String pictureData8,
                      String pictureName9, String pictureData9, String pictureName10, String pictureData10
            , ResultParser parser
    );
    Observable
    registerIncident1(String date, int time, int vehicleNo, int symptomId, int categoryId1, int categoryId2,
                      int categoryId3, int categoryId4, String description, double latitude, double longitude,
                      int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5,
                      int x6, int y6, int x7, int y7, int x8, int y8, int x9, int y9, int x10, int y10,
                      String pictureName1, String pictureData1, String pictureName2, String pictureData2,
                      String pictureName3, String pictureData3, String pictureName4, String pictureData4,
                      String pictureName5, String pictureData5, String pictureName6, String pictureData6,
                      String pictureName7, String pictureData7, String pictureName8, String pictureData8,
                      String pictureName9, String pictureData9, String pictureName10, String pictureData10
    );

    Observable getIncidents();

    Observable getIncidents(ResultParser parser);

    Observable getAbsenceCauses();

    Observable getAbsenceCauses(ResultParser parser);

    Observable getAbsences();

    Observable getAbsences(ResultParser parser);

    Observable getAbsencesOnWaitingList();

    Observable getAbsencesOnWaitingList(ResultParser parser);

    /**
     * from and to come before cause and remark. Both dates are Strings, so a reversed pair still
     * compiles.
     */
    Observable requestAbsence(String from, String to, int cause, String remark);

    Observable requestAbsence(String from, String to, int cause, String remark, ResultParser parser);

    Observable getPreviousRequestedOvertime();

    Observable getPreviousRequestedOvertime(ResultParser parser);

    /**
     * fromTime, toTime and the ids are passed as ints, with no unit stated here.
     */
    Observable requestOvertime(String date, int fromTime, int toTime, int overtimeTypeId, int
            overtimeReasonId);

    Observable requestOvertime(String date, int fromTime, int toTime, int overtimeTypeId, int overtimeReasonId,
                        ResultParser parser);

    /**
     * Same as requestOvertime plus accountId.
     */
    Observable requestOvertime2(String date, int fromTime, int toTime, int overtimeTypeId, int overtimeReasonId,
                         int accountId);

    /**
     * accountId sits directly before the parser, so it is the sixth argument in both
     * requestOvertime2 overloads.
     */
    Observable requestOvertime2(String date, int fromTime, int toTime, int overtimeTypeId, int overtimeReasonId,
                         int accountId, ResultParser parser);

    Observable getOvertimeTypes();

    Observable getOvertimeTypes(ResultParser parser);

    Observable getOvertimeReasons();

    Observable getOvertimeReasons(ResultParser parser);

    //vehicle number
    Observable getVehicleNumber(String date, int time);

    /**
     * Takes a date String and an int time, the same types and order that registerIncident starts
     * with.
     */
    Observable getVehicleNumber(String date, int time, ResultParser parser);

    Observable getPreferenceTypes();

    Observable getPreferenceTypes(ResultParser parser);

    /**
     * PreferencesActivity calls this through BackendProvider.call and casts each emitted value to
     * PreferenceList.
     */
    Observable getPreferences();

    Observable getPreferences(ResultParser parser);

    Observable deletePreference(int preferenceId);

    Observable deletePreference(int preferenceId, ResultParser parser);

    /**
     * String and int parameters are interleaved; callers must keep the types as declared.
     */
    Observable createPreference(int prefId, String date, String name, String shortName, int from,
                         int to, String comment,
                         int prefType, int fixedFrom, int fixedTo, int backgroundColor, int foregroundColor,
                         int prefTypeId);

    /**
     * Takes thirteen values and then the parser. Swapping any two same-typed values, such as from
     * and to, fixedFrom and fixedTo, or the two colours, compiles unnoticed, so argument order
     * must follow the declaration.
     */
    Observable createPreference(int prefId, String date, String name, String shortName, int from,
                         int to, String comment,
                         int prefType, int fixedFrom, int fixedTo, int backgroundColor, int foregroundColor,
                         int prefTypeId, ResultParser parser);

    // swaps

    Observable submitSwap(long empNo, String fromDate, String toDate, String comment);

    /**
     * Employee numbers and swap ids are long here, unlike the int ids used elsewhere. fromDate and
     * toDate are Strings whose format this contract does not fix.
     */
    Observable submitSwap(long empNo, String fromDate, String toDate, String comment, ResultParser parser);

    /**
     * Takes the same empNo and date pair as submitSwap but no comment.
     */
    Observable swapWith(long empNo, String fromDate, String toDate);

    Observable swapWith(long empNo, String fromDate, String toDate, ResultParser parser);

    /**
     * acceptSwap, rejectSwap and cancelSwap share one signature, a long swap id and a comment.
     * Calling the wrong one compiles, so only the name separates them.
     */
    Observable acceptSwap(long swapId, String comment);

    Observable acceptSwap(long swapId, String comment, ResultParser parser);

    Observable rejectSwap(long swapId, String comment);

    Observable rejectSwap(long swapId, String comment, ResultParser parser);

    Observable cancelSwap(long swapId, String comment);

    Observable cancelSwap(long swapId, String comment, ResultParser parser);

    Observable initSwap();

    Observable initSwap(ResultParser parser);

    // password

    Observable changePasswordFor(String currentLogin, String currentPassword, String newPassword);

    /**
     * Takes the current login and password as arguments, whereas changePassword has no login
     * parameter and takes only the old and new passwords.
     */
    Observable changePasswordFor(String currentLogin, String currentPassword, String newPassword, ResultParser parser);

    Observable changePassword(String oldPassword, String newPassword);

    Observable changePassword(String oldPassword, String newPassword, ResultParser parser);

    /**
     * Takes login and password as arguments, the same two values AuthorizationDataProvider
     * exposes.
     */
    Observable checkPasswordExpiration(String login, String password);

    Observable checkPasswordExpiration(String login, String password, ResultParser parser);

    /**
     * Takes an int shiftId, the same type getShiftDetails uses.
     */
    Observable setApproved(int shiftId);

    Observable setApproved(int shiftId, ResultParser parser);
}

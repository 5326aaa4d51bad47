// Stands in for the CrewMobile SOAP server, which can't be had here: the operations the app calls,
// each answered from and applied to CrewState, in the shape the app's parsers read.
package crewserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import crewserver.CrewState.Absence;
import crewserver.CrewState.Account;
import crewserver.CrewState.AccountGroup;
import crewserver.CrewState.Category;
import crewserver.CrewState.IdName;
import crewserver.CrewState.Incident;
import crewserver.CrewState.Message;
import crewserver.CrewState.Overtime;
import crewserver.CrewState.Piece;
import crewserver.CrewState.Preference;
import crewserver.CrewState.Shift;
import crewserver.CrewState.SwapRequest;
import crewserver.CrewState.User;

/**
 * The answer of an operation is the list of children of its {Op}Response element: the client
 * hands that element to the parsers. Lists put their items straight under it, compound answers
 * their named fields, and a single value sits in an {Op}Result child, which the client reads as
 * child 0.
 */
class CrewOperations {

    static final String INVALID_USER_NAME = "Invalid User Name";
    static final String INVALID_PASSWORD = "Invalid Password";
    static final String ACCOUNT_LOCKED = "Account Locked - Maximum failed logins exceeded";

    private final CrewState state;

    CrewOperations(CrewState state) {
        this.state = state;
    }

    /** The user the Basic credentials name, or the fault the app shows for them. */
    User authenticate(String login, String password) {
        User user = login == null ? null : state.users.get(login);
        if (user == null) {
            throw new Fault("soap:Client", INVALID_USER_NAME);
        }
        if (user.locked) {
            throw new Fault("soap:Client", ACCOUNT_LOCKED);
        }
        if (!user.password.equals(password)) {
            throw new Fault("soap:Client", INVALID_PASSWORD);
        }
        return user;
    }

    /** Runs one operation for an authenticated user (null only for ChangePasswordFor). */
    String call(String op, Params p, User user) {
        switch (op) {
            // Session and status
            case "Ping":
                return result(op, "pong");
            case "CheckPasswordExpiration":
                return result(op, checkPasswordExpiration(p.text("user"), p.text("currentPassword")));
            case "ChangePassword":
                return result(op, changePassword(user, p.text("oldPassword"), p.text("newPassword")));
            case "ChangePasswordFor":
                return result(op, changePasswordFor(p.text("user"), p.text("oldPassword"), p.text("newPassword")));
            case "GetConfiguration":
                return result(op, user.configuration);
            case "GetUserStatus":
                endPassedPeriod(user);
                return result(op, user.status);
            case "PreSignIn":
                return sign(user, 1, p.decimal("latitude"), p.decimal("longitude"), false);
            case "SignIn":
                return sign(user, 2, p.decimal("latitude"), p.decimal("longitude"), p.integer("autoSignOut") == 1);
            case "SignOut":
                return sign(user, 3, p.decimal("latitude"), p.decimal("longitude"), false);
            case "GetTimeRegistrationStatus":
                return new Reply().add("state", user.timeRegistrationState)
                        .add("buttonName", state.timeRegistrationButtons.get(user.timeRegistrationState)).toString();
            case "RegisterTime":
                return result(op, registerTime(user, p.text("scannedCode"), p.integer("state")));
            case "GetSignInInterval":
                return new Reply().add("startTime", state.signInFrom).add("endTime", state.signInTo).toString();
            case "GetPreSignInInterval":
                return new Reply().add("startTime", state.preSignInFrom).add("endTime", state.preSignInTo).toString();
            case "GetSignInPoint":
                return new Reply().add("latitude", state.signInLatitude).add("longitude", state.signInLongitude)
                        .add("radius", state.signInRadius).toString();
            case "RegisterDevice":
                user.deviceIds.add(p.required("deviceid"));
                return result(op, 0);
            case "UnregisterDevice":
                return result(op, user.deviceIds.remove(p.required("deviceid")) ? 0 : 1);
            case "GetLogo":
                return new Reply().add("fileName", state.logoFileName).add("data", state.logoData).toString();

            // Shifts and swaps
            case "GetShifts":
                return shifts(user, null);
            case "GetShiftsFrom":
                return shifts(user, CrewState.parseDate(p.text("fromDate")));
            case "GetShiftDetails":
                return shiftDetails(user, p.integer("shiftId"), false);
            case "GetShiftDetails2":
                // The app's compressed switch asks for the shorter time line.
                return shiftDetails(user, p.integer("shiftId"), p.bool("compressed"));
            case "SetApproved":
                return result(op, setApproved(user, p.integer("shiftId")));
            case "InitSwap":
                return swap(user, null, null);
            case "SwapWith":
                return swapWith(user, p.number("empNo"), p.text("fromDate"), p.text("toDate"));
            case "SubmitSwap":
                return swap(user, submitSwap(user, p.number("empNo"), p.text("fromDate"), p.text("toDate"), p.text("comment")), null);
            case "AcceptSwap":
                return swap(user, answerSwap(user, p.number("swapId"), true), null);
            case "RejectSwap":
                return swap(user, answerSwap(user, p.number("swapId"), false), null);
            case "CancelSwap":
                return swap(user, cancelSwap(user, p.number("swapId")), null);

            // Messages, delays, documents
            case "GetGeneralMessages":
                return messages(user, 0, p.bool("isUnread"));
            case "GetPersonalMessages":
                return messages(user, 1, p.bool("isUnread"));
            case "AcknowledgeMessage":
                return result(op, acknowledgeMessage(user, p.integer("messageId")));
            case "DeleteMessage":
                return result(op, deleteMessage(user, p.integer("messageId")));
            case "GetDocument":
                return document(user, p.text("id"));
            case "GetDelayMessages":
                return idNames(state.delayMessages, "delayMessage", "id", "message");
            case "SendDelayMessage":
                user.sentDelayMessages.add(p.integer("id"));
                return result(op, 0);

            // Absence, overtime, preferences, incidents
            case "GetAbsenceCauses":
                return idNames(state.absenceCauses, "absenceCause", "absenceCauseId", "absenceName");
            case "GetAbsencesOnWaitingList":
                return waitingAbsences(user);
            case "RequestAbsence":
                return requestAbsence(user, p.text("fromDate"), p.text("toDate"), p.integer("absenceCauseId"), p.text("comment"));
            case "GetOvertimeTypes":
                return idNames(state.overtimeTypes, "overtimeType", "id", "name");
            case "GetOvertimeReasons":
                return idNames(state.overtimeReasons, "overtimeReason", "id", "name");
            case "GetAccounts":
                return accounts();
            case "GetPreviousRequestedOvertime":
                return overtimes(user);
            case "RequestOvertime":
                return result(op, requestOvertime(user, p, 0));
            case "RequestOvertime2":
                return result(op, requestOvertime(user, p, p.integer("accountId")));
            case "GetPreferenceTypes":
                return preferences(state.preferenceTypes);
            case "GetPreferences":
                return preferences(user.preferences);
            case "CreatePreference":
                return result(op, createPreference(user, p.nested("preference")));
            case "DeletePreference":
                return result(op, deletePreference(user, p.integer("PrefId")));
            case "GetIncidentCategories":
                return incidentCategories();
            case "GetIncidentSymptoms":
                return idNames(state.incidentSymptoms, "incidentSymptom", "id", "name");
            case "GetIncidents":
                return incidents(user);
            case "GetVehicleNumber":
                return result(op, user.vehicleNumber);
            case "RegisterIncident1":
                registerIncident(user, p);
                // The app shows a non-empty errorMessage, but reads it on success too.
                return new Reply().add("response", 0).empty("errorMessage").toString();
            default:
                throw new Fault("soap:Client", "Unknown operation " + op);
        }
    }

    // --- session and status ---

    /** 1 when the named user must change the password first, else 0 (the app goes on only on 0). */
    private int checkPasswordExpiration(String login, String currentPassword) {
        User user = state.users.get(login);
        return user != null && user.password.equals(currentPassword) && user.expired ? 1 : 0;
    }

    /** 0 when changed; Basic auth takes the new password from the next call on. */
    private int changePassword(User user, String oldPassword, String newPassword) {
        if (!user.password.equals(oldPassword)) {
            throw new Fault("soap:Client", INVALID_PASSWORD);
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new Fault("soap:Client", "The new password must not be empty");
        }
        user.password = newPassword;
        user.expired = false;
        return 0;
    }

    /**
     * For the expired-password screen, which runs after the app dropped the stored credentials,
     * so the user and old password in the request are the credentials.
     */
    private int changePasswordFor(String login, String oldPassword, String newPassword) {
        return changePassword(authenticate(login, oldPassword), oldPassword, newPassword);
    }

    /**
     * PreSignIn (1), SignIn (2) and SignOut (3) move the user to that status, and the time
     * registration with it. Child 0 is the result code (1 = done) and "responsemessage" is read
     * by name; a sign-in for a period (autoSignOut=1) also says when the user is signed out.
     */
    private String sign(User user, int status, double latitude, double longitude, boolean forPeriod) {
        user.status = status;
        user.timeRegistrationState = status;
        String[] words = {"", "Pre-signed in", "Signed in", "Signed out"};
        user.timeRegistrations.add(words[status] + " at " + latitude + "," + longitude);
        Reply reply = new Reply().add("response", 1).add("responsemessage", words[status]);
        user.signedInUntil = null;
        if (forPeriod) {
            // The app is told the minute, and the sign-in ends as it starts.
            LocalDateTime end = LocalDateTime.now(state.clock).plusMinutes(state.autoSignOutMinutes).truncatedTo(ChronoUnit.MINUTES);
            user.signedInUntil = end;
            reply.add("signOutTime", end.getHour() * 60 + end.getMinute()).add("signOutDate", end.toLocalDate().toString());
        }
        return reply.toString();
    }

    /** A sign-in for a period ends at its sign-off time, as a SignOut ends it. */
    private void endPassedPeriod(User user) {
        if (user.signedInUntil != null && !LocalDateTime.now(state.clock).isBefore(user.signedInUntil)) {
            user.status = 3;
            user.timeRegistrationState = 3;
            user.signedInUntil = null;
        }
    }

    /**
     * The app sends back the state GetTimeRegistrationStatus gave, i.e. the event its button
     * stands for: clocking out when clocked in (2), otherwise clocking in.
     */
    private String registerTime(User user, String scannedCode, int state) {
        user.timeRegistrationState = state == 2 ? 3 : 2;
        user.timeRegistrations.add(scannedCode + " " + state);
        LocalDateTime now = LocalDateTime.now();
        return String.format("Time registered at %02d:%02d", now.getHour(), now.getMinute());
    }

    // --- shifts ---

    private static final Comparator<Shift> BY_TIME =
            Comparator.comparing((Shift s) -> s.date).thenComparingInt(s -> s.start);

    private String shifts(User user, LocalDate from) {
        List<Shift> shifts = new ArrayList<>(user.shifts);
        shifts.sort(BY_TIME);
        Reply reply = new Reply();
        for (Shift s : shifts) {
            if (from != null && s.date.isBefore(from)) {
                continue;
            }
            reply.open("shiftType").flag("approved", s.approved).add("id", s.id).add("name", s.name)
                    .add("date", s.date.toString()).add("startTime", s.start).add("endTime", s.end)
                    .add("signonPoint", s.signonPoint).add("signoffPoint", s.signoffPoint)
                    .add("comments", s.comments).close("shiftType");
        }
        return reply.toString();
    }

    /** A shift without pieces has no details: the app shows its empty view for it. */
    private String shiftDetails(User user, int shiftId, boolean compressed) {
        Shift shift = shift(user, shiftId);
        Reply reply = new Reply();
        if (shift == null) {
            return reply.toString();
        }
        List<Piece> pieces = compressed ? compress(shift.pieces) : shift.pieces;
        for (Piece piece : pieces) {
            reply.open("shiftDetailType").add("workContent", piece.workContent).add("id", piece.id)
                    .add("name", piece.name).add("date", shift.date.toString())
                    .add("startTime", piece.start).add("endTime", piece.end)
                    .add("signonPoint", piece.signonPoint).add("signoffPoint", piece.signoffPoint)
                    .add("comments", piece.comments).close("shiftDetailType");
        }
        return reply.toString();
    }

    /** Compressed: the pieces on one line that follow each other come as one piece. */
    private static List<Piece> compress(List<Piece> pieces) {
        List<Piece> compressed = new ArrayList<>();
        for (Piece piece : pieces) {
            Piece last = compressed.isEmpty() ? null : compressed.get(compressed.size() - 1);
            if (last == null || !last.name.equals(piece.name)) {
                compressed.add(piece);
                continue;
            }
            Piece joined = new Piece();
            joined.id = last.id;
            joined.name = last.name;
            joined.workContent = join(last.workContent, piece.workContent);
            joined.start = last.start;
            joined.end = piece.end;
            joined.signonPoint = last.signonPoint;
            joined.signoffPoint = piece.signoffPoint;
            joined.comments = join(last.comments, piece.comments);
            compressed.set(compressed.size() - 1, joined);
        }
        return compressed;
    }

    private static String join(String first, String second) {
        if (first.isEmpty() || second.isEmpty()) {
            return first + second;
        }
        return first + ", " + second;
    }

    /** 1 when the user's shift is now approved, 0 when the user has no such shift. */
    private int setApproved(User user, int shiftId) {
        Shift shift = shift(user, shiftId);
        if (shift == null) {
            return 0;
        }
        shift.approved = true;
        return 1;
    }

    private static Shift shift(User user, int shiftId) {
        for (Shift s : user.shifts) {
            if (s.id == shiftId) {
                return s;
            }
        }
        return null;
    }

    // --- swaps ---

    /**
     * Every swap call answers the whole swap screen (the app replaces what it shows with each
     * answer) under one "swap" child; errorMessage only when something went wrong, since the app
     * shows any text in it.
     */
    private String swap(User user, String errorMessage, Reply swapWith) {
        Reply reply = new Reply().open("swap").add("errorMessage", errorMessage);
        reply.open("Weeks");
        LocalDate monday = state.today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 4; i++) {
            LocalDate from = monday.plusWeeks(i);
            LocalDate to = from.plusDays(6);
            reply.open("week").add("weekName", "Week " + from.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
                    .add("fromDate", from.toString()).add("formattedFromDate", from.format(CrewState.DOTTED))
                    .add("toDate", to.toString()).add("formattedToDate", to.format(CrewState.DOTTED))
                    .close("week");
        }
        reply.close("Weeks").open("Employees");
        for (User other : state.users.values()) {
            if (other != user) {
                employee(reply, "employee", other);
            }
        }
        reply.close("Employees").open("MyPendingRequests");
        for (SwapRequest request : state.swapRequests) {
            if (request.fromLogin.equals(user.login)) {
                pendingRequest(reply, request, "To " + state.users.get(request.toLogin).name);
            }
        }
        reply.close("MyPendingRequests").open("PendingRequests");
        for (SwapRequest request : state.swapRequests) {
            if (request.toLogin.equals(user.login)) {
                pendingRequest(reply, request, "From " + state.users.get(request.fromLogin).name);
            }
        }
        reply.close("PendingRequests");
        if (swapWith != null) {
            reply.raw(swapWith.toString());
        }
        return reply.close("swap").toString();
    }

    private static void employee(Reply reply, String element, User user) {
        reply.open(element).add("employeeNumber", user.employeeNo).add("employeeName", user.name).close(element);
    }

    private static void pendingRequest(Reply reply, SwapRequest request, String who) {
        String text = who + ", " + request.fromDate + " - " + request.toDate;
        if (request.comment != null && !request.comment.isEmpty()) {
            text += ": " + request.comment;
        }
        reply.open("pendingRequest").add("swapid", request.id).add("text", text).close("pendingRequest");
    }

    /** Both users' shifts in the range, side by side, for the chosen employee. */
    private String swapWith(User user, long empNo, String fromText, String toText) {
        User other = state.userByEmployeeNo(empNo);
        LocalDate from = CrewState.parseDate(fromText);
        LocalDate to = CrewState.parseDate(toText);
        if (other == null || other == user) {
            return swap(user, "Unknown employee " + empNo, null);
        }
        if (from == null || to == null) {
            return swap(user, "Invalid dates " + fromText + " - " + toText, null);
        }
        Reply swapWith = new Reply().open("SwapWith")
                .add("myShift", shiftsText(user, from, to))
                .add("otherShift", shiftsText(other, from, to));
        employee(swapWith, "Employee", other);
        return swap(user, null, swapWith.close("SwapWith"));
    }

    private static String shiftsText(User user, LocalDate from, LocalDate to) {
        StringBuilder text = new StringBuilder();
        for (Shift s : shiftsIn(user, from, to)) {
            text.append(s.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH)).append(' ')
                    .append(s.date).append(' ').append(s.name).append(' ')
                    .append(time(s.start)).append('-').append(time(s.end)).append('\n');
        }
        return text.length() == 0 ? "No shifts" : text.toString().trim();
    }

    private static List<Shift> shiftsIn(User user, LocalDate from, LocalDate to) {
        List<Shift> found = new ArrayList<>();
        for (Shift s : user.shifts) {
            if (!s.date.isBefore(from) && !s.date.isAfter(to)) {
                found.add(s);
            }
        }
        found.sort(BY_TIME);
        return found;
    }

    private static String time(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Adds a request to the sender's and the receiver's pending lists; an error text or null. */
    private String submitSwap(User user, long empNo, String fromText, String toText, String comment) {
        User other = state.userByEmployeeNo(empNo);
        LocalDate from = CrewState.parseDate(fromText);
        LocalDate to = CrewState.parseDate(toText);
        if (other == null || other == user) {
            return "Unknown employee " + empNo;
        }
        if (from == null || to == null || to.isBefore(from)) {
            return "Invalid dates " + fromText + " - " + toText;
        }
        SwapRequest request = new SwapRequest();
        request.id = state.nextId();
        request.fromLogin = user.login;
        request.toLogin = other.login;
        request.fromDate = from;
        request.toDate = to;
        request.comment = comment;
        state.swapRequests.add(request);
        return null;
    }

    /** The receiver's answer: accepting swaps the two users' shifts in the range. */
    private String answerSwap(User user, long swapId, boolean accept) {
        SwapRequest request = swapRequest(swapId);
        if (request == null || !request.toLogin.equals(user.login)) {
            return "No swap request " + swapId;
        }
        state.swapRequests.remove(request);
        if (accept) {
            User sender = state.users.get(request.fromLogin);
            List<Shift> senderShifts = shiftsIn(sender, request.fromDate, request.toDate);
            List<Shift> receiverShifts = shiftsIn(user, request.fromDate, request.toDate);
            sender.shifts.removeAll(senderShifts);
            user.shifts.removeAll(receiverShifts);
            sender.shifts.addAll(receiverShifts);
            user.shifts.addAll(senderShifts);
            // A shift that changed hands waits for its new owner's approval.
            for (Shift s : senderShifts) {
                s.approved = false;
            }
            for (Shift s : receiverShifts) {
                s.approved = false;
            }
            sender.shifts.sort(BY_TIME);
            user.shifts.sort(BY_TIME);
        }
        return null;
    }

    private String cancelSwap(User user, long swapId) {
        SwapRequest request = swapRequest(swapId);
        if (request == null || !request.fromLogin.equals(user.login)) {
            return "No swap request " + swapId;
        }
        state.swapRequests.remove(request);
        return null;
    }

    private SwapRequest swapRequest(long swapId) {
        for (SwapRequest request : state.swapRequests) {
            if (request.id == swapId) {
                return request;
            }
        }
        return null;
    }

    // --- messages ---

    /** isUnread=true answers only the messages not read yet. */
    private static String messages(User user, int type, boolean unreadOnly) {
        Reply reply = new Reply();
        for (Message m : user.messages) {
            if (m.type != type || (unreadOnly && m.read)) {
                continue;
            }
            reply.open("messageType").add("id", m.id).add("type", m.type).add("title", m.title)
                    .add("body", m.body).add("url", m.url).flag("isRead", m.read)
                    .flag("toBeAcknowledged", m.toBeAcknowledged).close("messageType");
        }
        return reply.toString();
    }

    /** 1 when acknowledged (the app's success value), 0 for an unknown message. */
    private static int acknowledgeMessage(User user, int messageId) {
        Message message = message(user, messageId);
        if (message == null) {
            return 0;
        }
        message.read = true;
        message.toBeAcknowledged = false;
        return 1;
    }

    /** 0 when deleted (the app's success value), 1 for an unknown message. */
    private static int deleteMessage(User user, int messageId) {
        Message message = message(user, messageId);
        if (message == null) {
            return 1;
        }
        user.messages.remove(message);
        return 0;
    }

    private static String document(User user, String id) {
        Message message = null;
        try {
            message = message(user, Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            // Not a message id: no document.
        }
        if (message == null || message.documentData == null) {
            throw new Fault("soap:Client", "No document for message " + id);
        }
        return new Reply().add("fileName", message.documentName).add("data", message.documentData).toString();
    }

    private static Message message(User user, int id) {
        for (Message m : user.messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    // --- absence ---

    private static String waitingAbsences(User user) {
        Reply reply = new Reply();
        for (Absence a : user.waitingAbsences) {
            reply.open("absence").add("fromDate", a.fromDate).add("toDate", a.toDate)
                    .add("absenceName", a.name).close("absence");
        }
        return reply.toString();
    }

    /** Child 0 is the result code (0 = on the waiting list), child 1 the text for the user. */
    private String requestAbsence(User user, String fromDate, String toDate, int causeId, String comment) {
        Absence absence = new Absence();
        absence.fromDate = CrewState.isoDate(fromDate);
        absence.toDate = CrewState.isoDate(toDate);
        absence.causeId = causeId;
        absence.name = CrewState.nameOf(state.absenceCauses, causeId);
        if (absence.name == null) {
            return new Reply().add("response", 1).add("message", "Unknown absence cause " + causeId).toString();
        }
        absence.comment = comment;
        user.waitingAbsences.add(absence);
        return new Reply().add("response", 0)
                .add("message", absence.name + " " + absence.fromDate + " - " + absence.toDate + " is on the waiting list")
                .toString();
    }

    // --- overtime ---

    private String accounts() {
        Reply reply = new Reply();
        for (AccountGroup group : state.accountGroups) {
            reply.open("accountType").add("name", group.name).open("accounts");
            for (Account a : group.accounts) {
                reply.open("account").add("id", a.id).add("name", a.name).add("department", a.department)
                        .add("accountNo", a.accountNo).add("text", a.text)
                        .add("fromdate", a.fromDate.toString()).add("todate", a.toDate.toString())
                        .add("type", a.type).add("barcode", a.barcode).close("account");
            }
            reply.close("accounts").close("accountType");
        }
        return reply.toString();
    }

    private static String overtimes(User user) {
        Reply reply = new Reply();
        for (Overtime o : user.overtimes) {
            reply.open("overtime").add("date", o.date).add("fromtime", o.fromTime).add("totime", o.toTime)
                    .add("overtimeType", o.typeName).add("overtimeReason", o.reasonName)
                    .add("account", o.accountName).close("overtime");
        }
        return reply.toString();
    }

    /** 0 when the request is added to the previous requests. */
    private int requestOvertime(User user, Params p, int accountId) {
        Overtime overtime = new Overtime();
        overtime.date = CrewState.isoDate(p.text("date"));
        overtime.fromTime = p.integer("fromtime");
        overtime.toTime = p.integer("totime");
        overtime.typeId = p.integer("overtimeTypeId");
        overtime.reasonId = p.integer("overtimeReasonId");
        overtime.accountId = accountId;
        state.resolveNames(overtime);
        user.overtimes.add(overtime);
        return 0;
    }

    // --- preferences ---

    private static String preferences(List<Preference> preferences) {
        Reply reply = new Reply();
        for (Preference pref : preferences) {
            reply.open("preferences");
            if (pref.prefId != 0) {
                reply.add("prefId", pref.prefId);
            }
            // "forgroundColor" is the name the app reads.
            reply.add("date", pref.date).add("name", pref.name).add("shortName", pref.shortName)
                    .add("from", pref.from).add("to", pref.to).add("comment", pref.comment)
                    .add("prefType", pref.prefType).add("fixedFrom", pref.fixedFrom).add("fixedTo", pref.fixedTo)
                    .add("backgroundColor", pref.backgroundColor).add("forgroundColor", pref.foregroundColor)
                    .add("status", pref.status).add("prefTypeId", pref.prefTypeId).close("preferences");
        }
        return reply.toString();
    }

    /** Adds the preference, or changes the user's one with the same prefId; 0 when done. */
    private int createPreference(User user, Params p) {
        int prefId = p.integer("prefId");
        Preference pref = null;
        for (Preference existing : user.preferences) {
            if (existing.prefId == prefId) {
                pref = existing;
            }
        }
        if (pref == null) {
            pref = new Preference();
            pref.prefId = state.nextId();
            user.preferences.add(pref);
        }
        LocalDate date = CrewState.parseDate(p.text("date"));
        pref.date = date != null ? date.format(CrewState.NO_DASHES) : p.text("date");
        pref.name = p.text("name");
        pref.shortName = p.text("shortName");
        pref.from = p.integer("from");
        pref.to = p.integer("to");
        pref.comment = p.text("comment");
        pref.prefType = p.integer("prefType");
        pref.fixedFrom = p.integer("fixedFrom");
        pref.fixedTo = p.integer("fixedTo");
        pref.backgroundColor = p.integer("backgroundColor");
        pref.foregroundColor = p.integer("foregroundColor");
        pref.prefTypeId = p.integer("prefTypeId");
        // A new or changed request waits for approval again.
        pref.status = 0;
        return 0;
    }

    /** 0 when removed, 1 when the user has no such preference. */
    private static int deletePreference(User user, int prefId) {
        for (Iterator<Preference> it = user.preferences.iterator(); it.hasNext(); ) {
            if (it.next().prefId == prefId) {
                it.remove();
                return 0;
            }
        }
        return 1;
    }

    // --- incidents ---

    private String incidentCategories() {
        Reply reply = new Reply();
        for (Category c : state.incidentCategories) {
            category(reply, "incidentCategory", c.level, c.id, c);
        }
        return reply.toString();
    }

    /** The app casts each category to an element with children, so an unset one still has some. */
    private static void category(Reply reply, String element, int level, int id, Category c) {
        reply.open(element).add("level", level).add("id", id).add("parentId", c == null ? 0 : c.parentId)
                .add("name", c == null ? null : c.name).close(element);
    }

    private String incidents(User user) {
        Reply reply = new Reply();
        for (Incident i : user.incidents) {
            reply.open("incident").add("id", i.id).add("employeeNo", i.employeeNo).add("date", i.date)
                    .add("time", i.time)
                    // The app keeps the text before the '.', as the vehicle number comes as a decimal.
                    .add("vehicleNo", i.vehicleNo + ".0").add("status", i.status);
            reply.open("incidentSymptom").add("id", i.symptomId)
                    .add("name", CrewState.nameOf(state.incidentSymptoms, i.symptomId)).close("incidentSymptom");
            for (int level = 1; level <= 4; level++) {
                int id = i.categoryIds[level - 1];
                category(reply, "incidentCategory" + level, level, id, state.category(id));
            }
            reply.add("description", i.description);
            if (!i.coordinates.isEmpty()) {
                reply.open("incidentCoordinates");
                for (int[] xy : i.coordinates) {
                    reply.open("incidentCoordinate").add("x", xy[0]).add("y", xy[1]).close("incidentCoordinate");
                }
                reply.close("incidentCoordinates");
            }
            if (!i.pictures.isEmpty()) {
                reply.open("pictures");
                for (String[] picture : i.pictures) {
                    reply.open("picture").add("name", picture[0]).add("data", picture[1]).close("picture");
                }
                reply.close("pictures");
            }
            reply.close("incident");
        }
        return reply.toString();
    }

    /** Adds the report as a new incident; unused markers come as 0,0 and unused pictures empty. */
    private void registerIncident(User user, Params p) {
        Incident incident = new Incident();
        incident.id = state.nextId();
        incident.employeeNo = user.employeeNo;
        incident.date = CrewState.isoDate(p.text("date"));
        incident.time = p.integer("time");
        incident.vehicleNo = p.integer("vehicleNo");
        incident.status = 0;
        incident.symptomId = p.integer("symptomId");
        for (int level = 1; level <= 4; level++) {
            incident.categoryIds[level - 1] = p.integer("categoryId" + level);
        }
        incident.description = p.text("description");
        incident.latitude = p.decimal("latitude");
        incident.longitude = p.decimal("longitude");
        for (int n = 1; n <= 10; n++) {
            int x = p.integer("X" + n);
            int y = p.integer("Y" + n);
            if (x != 0 || y != 0) {
                incident.coordinates.add(new int[] {x, y});
            }
            String name = p.text("pictureName" + n);
            if (name != null && !name.isEmpty()) {
                incident.pictures.add(new String[] {name, p.text("pictureData" + n)});
            }
        }
        user.incidents.add(incident);
    }

    // --- catalogues ---

    private static String idNames(List<IdName> items, String element, String idName, String textName) {
        Reply reply = new Reply();
        for (IdName item : items) {
            reply.open(element).add(idName, item.id).add(textName, item.name).close(element);
        }
        return reply.toString();
    }

    private static String result(String op, Object value) {
        return new Reply().add(op + "Result", value).toString();
    }

    // --- request and answer ---

    /** A SOAP fault: HTTP 500 with this faultcode and faultstring. */
    static class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The parameters of a request element, matched by local name; xsi:nil is null. */
    static class Params {
        private final Element element;

        Params(Element element) {
            this.element = element;
        }

        String text(String name) {
            Element e = child(name);
            return e == null || isNil(e) ? null : e.getTextContent();
        }

        String required(String name) {
            String text = text(name);
            if (text == null) {
                throw new Fault("soap:Client", "Missing parameter " + name);
            }
            return text;
        }

        int integer(String name) {
            String text = required(name).trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                throw new Fault("soap:Client", "Parameter " + name + " is not an int: " + text);
            }
        }

        long number(String name) {
            String text = required(name).trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                throw new Fault("soap:Client", "Parameter " + name + " is not a long: " + text);
            }
        }

        double decimal(String name) {
            String text = required(name).trim();
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw new Fault("soap:Client", "Parameter " + name + " is not a number: " + text);
            }
        }

        boolean bool(String name) {
            String text = required(name).trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }

        Params nested(String name) {
            Element e = child(name);
            if (e == null) {
                throw new Fault("soap:Client", "Missing parameter " + name);
            }
            return new Params(e);
        }

        private Element child(String name) {
            for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && name.equals(localName(n))) {
                    return (Element) n;
                }
            }
            return null;
        }

        private static boolean isNil(Element e) {
            for (int i = 0; i < e.getAttributes().getLength(); i++) {
                Node a = e.getAttributes().item(i);
                String name = localName(a);
                if (name.equals("nil") && a.getNodeValue().trim().equals("true")) {
                    return true;
                }
            }
            return false;
        }
    }

    static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    /**
     * Children of a response element. A value that is null or empty is left out: the app's
     * parsers skip a missing child but turn an empty one into an object (or fail to parse it).
     */
    static class Reply {
        private final StringBuilder xml = new StringBuilder();

        Reply add(String name, Object value) {
            if (value == null || value.toString().isEmpty()) {
                return this;
            }
            xml.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
            return this;
        }

        /** Booleans go as 1/0: the app reads any text but "0" as true. */
        Reply flag(String name, boolean value) {
            return add(name, value ? 1 : 0);
        }

        Reply empty(String name) {
            xml.append('<').append(name).append("/>");
            return this;
        }

        Reply open(String name) {
            xml.append('<').append(name).append('>');
            return this;
        }

        Reply close(String name) {
            xml.append("</").append(name).append('>');
            return this;
        }

        Reply raw(String children) {
            xml.append(children);
            return this;
        }

        @Override
        public String toString() {
            return xml.toString();
        }
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}

// Stands in for the CrewMobile SOAP server, which can't be had here: the server's in-memory state,
// seeded from one XML data file (stubs/crew-server/crew-data.xml) and changed by the operations.
package crewserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Everything the server knows. Operations and test reads lock this object, so a test sees either
 * the state before a call or after it, never half of it.
 */
public class CrewState {

    /** Feature bits of the configuration bitmask, as the app's constants/ConfigurationConst has them. */
    static final Map<String, Integer> FEATURES = new LinkedHashMap<>();

    static {
        FEATURES.put("ALL", 1);
        FEATURES.put("SHIFT", 2);
        FEATURES.put("PRESIGNIN", 4);
        FEATURES.put("SIGNIN", 8);
        FEATURES.put("SIGNOUT", 16);
        FEATURES.put("MESSAGES", 32);
        FEATURES.put("GPS_LOCATION", 64);
        FEATURES.put("DELAY", 128);
        FEATURES.put("ABSENCE", 256);
        FEATURES.put("INCIDENT", 512);
        FEATURES.put("OVERTIME", 1024);
        FEATURES.put("AUTO_SIGN_OFF", 2048);
        FEATURES.put("GEOFENCING", 4096);
        FEATURES.put("OVERTIME_ACCOUNTS", 8192);
        FEATURES.put("TIME_REGISTRATION_STATUS", 16384);
        FEATURES.put("PREFERENCES", 32768);
        FEATURES.put("SWAP_SHIFT", 65536);
        FEATURES.put("TIME_FORMAT", 1 << 30);
    }

    static final DateTimeFormatter NO_DASHES = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** The day the data file's day offsets count from. */
    final LocalDate today;

    // Settings
    int defaultConfiguration;
    double signInLatitude;
    double signInLongitude;
    int signInRadius;
    int signInFrom;
    int signInTo;
    int preSignInFrom;
    int preSignInTo;
    int autoSignOutMinutes;
    String vehicleNumber;
    String logoFileName;
    String logoData;

    // Catalogues
    final Map<Integer, String> timeRegistrationButtons = new LinkedHashMap<>();
    final List<IdName> absenceCauses = new ArrayList<>();
    final List<IdName> overtimeTypes = new ArrayList<>();
    final List<IdName> overtimeReasons = new ArrayList<>();
    final List<AccountGroup> accountGroups = new ArrayList<>();
    final List<IdName> delayMessages = new ArrayList<>();
    final List<Category> incidentCategories = new ArrayList<>();
    final List<IdName> incidentSymptoms = new ArrayList<>();
    final List<Preference> preferenceTypes = new ArrayList<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final List<SwapRequest> swapRequests = new ArrayList<>();

    /** Ids for what the app creates start above every id in the data file. */
    private int nextId = 100000;

    /** The time a sign-in for a period is measured by. */
    Clock clock = Clock.systemDefaultZone();

    CrewState(LocalDate today) {
        this.today = today;
    }

    /** Reads the data file, with day offsets counted from today. */
    public static CrewState load(Path dataFile) throws IOException {
        try (InputStream in = Files.newInputStream(dataFile)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(in);
            CrewState state = new CrewState(LocalDate.now());
            state.read(document.getDocumentElement());
            return state;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Can't read " + dataFile + ": " + e.getMessage(), e);
        }
    }

    private void read(Element root) {
        Element settings = child(root, "settings");
        defaultConfiguration = features(text(child(settings, "features")));
        Element point = child(settings, "signInPoint");
        signInLatitude = Double.parseDouble(point.getAttribute("latitude"));
        signInLongitude = Double.parseDouble(point.getAttribute("longitude"));
        signInRadius = Integer.parseInt(point.getAttribute("radius"));
        Element interval = child(settings, "signInInterval");
        signInFrom = minutes(interval.getAttribute("from"));
        signInTo = minutes(interval.getAttribute("to"));
        interval = child(settings, "preSignInInterval");
        preSignInFrom = minutes(interval.getAttribute("from"));
        preSignInTo = minutes(interval.getAttribute("to"));
        autoSignOutMinutes = Integer.parseInt(child(settings, "autoSignOut").getAttribute("afterMinutes"));
        vehicleNumber = child(settings, "vehicle").getAttribute("number");
        Element logo = child(settings, "logo");
        logoFileName = logo.getAttribute("fileName");
        logoData = text(logo);

        for (Element e : children(child(root, "timeRegistration"), "state")) {
            timeRegistrationButtons.put(Integer.parseInt(e.getAttribute("value")), e.getAttribute("buttonName"));
        }
        readIdNames(child(root, "absenceCauses"), "cause", "name", absenceCauses);
        readIdNames(child(root, "overtimeTypes"), "type", "name", overtimeTypes);
        readIdNames(child(root, "overtimeReasons"), "reason", "name", overtimeReasons);
        readIdNames(child(root, "delayMessages"), "delay", "message", delayMessages);
        readIdNames(child(root, "incidentSymptoms"), "symptom", "name", incidentSymptoms);
        for (Element e : children(child(root, "accounts"), "group")) {
            AccountGroup group = new AccountGroup(e.getAttribute("name"));
            for (Element a : children(e, "account")) {
                Account account = new Account();
                account.id = Integer.parseInt(a.getAttribute("id"));
                account.name = a.getAttribute("name");
                account.department = a.getAttribute("department");
                account.accountNo = a.getAttribute("accountNo");
                account.text = a.getAttribute("text");
                account.fromDate = day(a.getAttribute("fromDay"));
                account.toDate = day(a.getAttribute("toDay"));
                account.type = Integer.parseInt(a.getAttribute("type"));
                account.barcode = a.getAttribute("barcode");
                group.accounts.add(account);
            }
            accountGroups.add(group);
        }
        for (Element e : children(child(root, "incidentCategories"), "category")) {
            incidentCategories.add(new Category(Integer.parseInt(e.getAttribute("id")),
                    Integer.parseInt(e.getAttribute("level")),
                    Integer.parseInt(e.getAttribute("parentId")), e.getAttribute("name")));
        }
        for (Element e : children(child(root, "preferenceTypes"), "preferenceType")) {
            Preference type = new Preference();
            type.prefTypeId = Integer.parseInt(e.getAttribute("prefTypeId"));
            // The app finds a type by its id (PreferenceTypesAdapter.getPositionForCategoryId
            // compares prefId), so a type carries its own id there.
            type.prefId = type.prefTypeId;
            type.name = e.getAttribute("name");
            type.shortName = e.getAttribute("shortName");
            type.prefType = Integer.parseInt(e.getAttribute("prefType"));
            type.fixedFrom = minutes(e.getAttribute("fixedFrom"));
            type.fixedTo = minutes(e.getAttribute("fixedTo"));
            type.backgroundColor = color(e.getAttribute("backgroundColor"));
            type.foregroundColor = color(e.getAttribute("foregroundColor"));
            // A type is no request, so it has no approval status of its own.
            type.status = 3;
            preferenceTypes.add(type);
        }

        List<Element> generalMessages = children(child(root, "generalMessages"), "message");
        for (Element e : children(child(root, "users"), "user")) {
            User user = readUser(e);
            for (Element m : generalMessages) {
                user.messages.add(readMessage(m, 0));
            }
            users.put(user.login, user);
        }
        for (Element e : children(child(root, "swapRequests"), "swapRequest")) {
            SwapRequest request = new SwapRequest();
            request.id = Long.parseLong(e.getAttribute("id"));
            request.fromLogin = e.getAttribute("from");
            request.toLogin = e.getAttribute("to");
            request.fromDate = day(e.getAttribute("fromDay"));
            request.toDate = day(e.getAttribute("toDay"));
            request.comment = e.getAttribute("comment");
            swapRequests.add(request);
        }
    }

    private User readUser(Element e) {
        User user = new User(this);
        user.login = e.getAttribute("login");
        user.password = e.getAttribute("password");
        user.employeeNo = Long.parseLong(e.getAttribute("employeeNo"));
        user.name = e.getAttribute("name");
        user.expired = Boolean.parseBoolean(e.getAttribute("expired"));
        user.locked = Boolean.parseBoolean(e.getAttribute("locked"));
        user.configuration = e.hasAttribute("features") ? features(e.getAttribute("features")) : defaultConfiguration;
        user.status = e.hasAttribute("status") ? Integer.parseInt(e.getAttribute("status")) : 0;
        user.timeRegistrationState = user.status;
        user.vehicleNumber = e.hasAttribute("vehicle") ? e.getAttribute("vehicle") : vehicleNumber;

        for (Element s : children(child(e, "shifts"), "shift")) {
            Shift shift = new Shift();
            shift.id = Integer.parseInt(s.getAttribute("id"));
            shift.date = day(s.getAttribute("day"));
            shift.name = s.getAttribute("name");
            shift.start = minutes(s.getAttribute("start"));
            shift.end = minutes(s.getAttribute("end"));
            shift.signonPoint = s.getAttribute("signonPoint");
            shift.signoffPoint = s.getAttribute("signoffPoint");
            shift.comments = s.getAttribute("comments");
            shift.approved = "1".equals(s.getAttribute("approved"));
            for (Element p : children(s, "piece")) {
                Piece piece = new Piece();
                piece.id = Integer.parseInt(p.getAttribute("id"));
                piece.name = p.getAttribute("name");
                piece.workContent = p.getAttribute("workContent");
                piece.start = minutes(p.getAttribute("start"));
                piece.end = minutes(p.getAttribute("end"));
                piece.signonPoint = p.getAttribute("signonPoint");
                piece.signoffPoint = p.getAttribute("signoffPoint");
                piece.comments = p.getAttribute("comments");
                shift.pieces.add(piece);
            }
            user.shifts.add(shift);
        }
        for (Element m : children(child(e, "messages"), "message")) {
            user.messages.add(readMessage(m, 1));
        }
        for (Element a : children(child(e, "waitingAbsences"), "absence")) {
            Absence absence = new Absence();
            absence.fromDate = day(a.getAttribute("fromDay")).toString();
            absence.toDate = day(a.getAttribute("toDay")).toString();
            absence.causeId = Integer.parseInt(a.getAttribute("cause"));
            absence.name = nameOf(absenceCauses, absence.causeId);
            absence.comment = a.getAttribute("comment");
            user.waitingAbsences.add(absence);
        }
        for (Element o : children(child(e, "overtimes"), "overtime")) {
            Overtime overtime = new Overtime();
            overtime.date = day(o.getAttribute("day")).toString();
            overtime.fromTime = minutes(o.getAttribute("from"));
            overtime.toTime = minutes(o.getAttribute("to"));
            overtime.typeId = Integer.parseInt(o.getAttribute("type"));
            overtime.reasonId = Integer.parseInt(o.getAttribute("reason"));
            overtime.accountId = o.hasAttribute("account") ? Integer.parseInt(o.getAttribute("account")) : 0;
            resolveNames(overtime);
            user.overtimes.add(overtime);
        }
        for (Element p : children(child(e, "preferences"), "preference")) {
            Preference type = preferenceType(Integer.parseInt(p.getAttribute("prefTypeId")));
            Preference preference = type.copy();
            preference.prefId = Integer.parseInt(p.getAttribute("prefId"));
            preference.date = day(p.getAttribute("day")).format(NO_DASHES);
            preference.from = p.hasAttribute("from") ? minutes(p.getAttribute("from")) : null;
            preference.to = p.hasAttribute("to") ? minutes(p.getAttribute("to")) : null;
            preference.comment = p.getAttribute("comment");
            preference.status = Integer.parseInt(p.getAttribute("status"));
            user.preferences.add(preference);
        }
        for (Element i : children(child(e, "incidents"), "incident")) {
            Incident incident = new Incident();
            incident.id = Integer.parseInt(i.getAttribute("id"));
            incident.employeeNo = user.employeeNo;
            incident.date = day(i.getAttribute("day")).toString();
            incident.time = minutes(i.getAttribute("time"));
            incident.vehicleNo = Integer.parseInt(i.getAttribute("vehicleNo"));
            incident.status = Integer.parseInt(i.getAttribute("status"));
            incident.symptomId = Integer.parseInt(i.getAttribute("symptom"));
            for (int level = 1; level <= 4; level++) {
                incident.categoryIds[level - 1] = Integer.parseInt(i.getAttribute("category" + level));
            }
            incident.description = i.getAttribute("description");
            for (Element c : children(i, "coordinate")) {
                incident.coordinates.add(new int[] {Integer.parseInt(c.getAttribute("x")), Integer.parseInt(c.getAttribute("y"))});
            }
            for (Element c : children(i, "picture")) {
                incident.pictures.add(new String[] {c.getAttribute("name"), text(c)});
            }
            user.incidents.add(incident);
        }
        return user;
    }

    private Message readMessage(Element m, int type) {
        Message message = new Message();
        message.id = Integer.parseInt(m.getAttribute("id"));
        message.type = type;
        message.title = m.getAttribute("title");
        message.url = m.getAttribute("url");
        message.read = "1".equals(m.getAttribute("isRead"));
        message.toBeAcknowledged = "1".equals(m.getAttribute("toBeAcknowledged"));
        // The body is the message's own text; a document, if any, is a child element.
        StringBuilder body = new StringBuilder();
        for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                body.append(n.getNodeValue());
            }
        }
        message.body = body.toString().trim();
        Element document = child(m, "document");
        if (document != null) {
            message.documentName = document.getAttribute("fileName");
            message.documentData = text(document);
        }
        return message;
    }

    private void readIdNames(Element parent, String name, String textAttribute, List<IdName> into) {
        for (Element e : children(parent, name)) {
            into.add(new IdName(Integer.parseInt(e.getAttribute("id")), e.getAttribute(textAttribute)));
        }
    }

    int nextId() {
        return nextId++;
    }

    /** Looks a request's ids up in the catalogues; the app lists what it asked for by name. */
    void resolveNames(Overtime overtime) {
        overtime.typeName = nameOf(overtimeTypes, overtime.typeId);
        overtime.reasonName = nameOf(overtimeReasons, overtime.reasonId);
        Account account = account(overtime.accountId);
        overtime.accountName = account == null ? null : account.name;
    }

    Account account(int id) {
        for (AccountGroup group : accountGroups) {
            for (Account account : group.accounts) {
                if (account.id == id) {
                    return account;
                }
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category category : incidentCategories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    Preference preferenceType(int prefTypeId) {
        for (Preference type : preferenceTypes) {
            if (type.prefTypeId == prefTypeId) {
                return type;
            }
        }
        throw new IllegalArgumentException("No preference type " + prefTypeId);
    }

    static String nameOf(List<IdName> items, int id) {
        for (IdName item : items) {
            if (item.id == id) {
                return item.name;
            }
        }
        return null;
    }

    User userByEmployeeNo(long employeeNo) {
        for (User user : users.values()) {
            if (user.employeeNo == employeeNo) {
                return user;
            }
        }
        return null;
    }

    // --- read access for tests ---

    /** The user with this login, or null. */
    public synchronized User user(String login) {
        return users.get(login);
    }

    /** The swap requests still pending, oldest first. */
    public synchronized List<SwapRequest> swapRequests() {
        return Collections.unmodifiableList(new ArrayList<>(swapRequests));
    }

    /** Sets the server's clock, as a test moves it on past a sign-in period's end. */
    public synchronized void clock(Clock clock) {
        this.clock = clock;
    }

    /** The day the data file's day offsets count from (the day the state was loaded). */
    public LocalDate today() {
        return today;
    }

    // --- helpers for reading the data file ---

    private LocalDate day(String offset) {
        return today.plusDays(Integer.parseInt(offset));
    }

    /** "HH:mm" as minutes after midnight, the unit of every time on the wire. */
    static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** "#RRGGBB" as an opaque ARGB colour int. */
    private static int color(String hex) {
        return 0xFF000000 | Integer.parseInt(hex.substring(1), 16);
    }

    private static int features(String names) {
        int mask = 0;
        for (String name : names.trim().split("\\s+")) {
            Integer bit = FEATURES.get(name);
            if (bit == null) {
                throw new IllegalArgumentException("Unknown feature " + name);
            }
            mask |= bit;
        }
        return mask;
    }

    /** A date the app sent: yyyy-MM-dd, or yyyyMMdd for preferences; null for anything else. */
    static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        try {
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return LocalDate.parse(s);
            }
            if (s.matches("\\d{8}")) {
                return LocalDate.parse(s, NO_DASHES);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static String isoDate(String text) {
        LocalDate date = parseDate(text);
        return date == null ? text : date.toString();
    }

    private static Element child(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        if (parent == null) {
            return found;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                found.add((Element) n);
            }
        }
        return found;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    // --- the data ---

    public static class User {
        /** The state's lock: what a call changes is read as a whole. */
        private final Object lock;
        String login;
        String password;
        long employeeNo;
        String name;
        boolean expired;
        boolean locked;
        int configuration;
        int status;
        /** The end of a sign-in for a period, or null. */
        LocalDateTime signedInUntil;
        int timeRegistrationState;
        String vehicleNumber;
        final Set<String> deviceIds = new LinkedHashSet<>();
        final List<Shift> shifts = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Absence> waitingAbsences = new ArrayList<>();
        final List<Overtime> overtimes = new ArrayList<>();
        final List<Preference> preferences = new ArrayList<>();
        final List<Incident> incidents = new ArrayList<>();
        final List<Integer> sentDelayMessages = new ArrayList<>();
        final List<String> timeRegistrations = new ArrayList<>();

        User(Object lock) {
            this.lock = lock;
        }

        public String password() {
            synchronized (lock) {
                return password;
            }
        }

        /** The user status code GetUserStatus answers (0 not signed in .. 3 signed out). */
        public int status() {
            synchronized (lock) {
                return status;
            }
        }

        public Set<String> deviceIds() {
            synchronized (lock) {
                return Collections.unmodifiableSet(new LinkedHashSet<>(deviceIds));
            }
        }

        public List<Shift> shifts() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(shifts));
            }
        }

        /** General and personal messages not deleted. */
        public List<Message> messages() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(messages));
            }
        }

        public List<Absence> waitingAbsences() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(waitingAbsences));
            }
        }

        public List<Overtime> overtimes() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(overtimes));
            }
        }

        public List<Preference> preferences() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(preferences));
            }
        }

        public List<Incident> incidents() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(incidents));
            }
        }

        public List<Integer> sentDelayMessages() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(sentDelayMessages));
            }
        }

        /**
         * One line per time registration: "scannedCode state" for RegisterTime, "Signed in at
         * lat,lon" and the like for PreSignIn, SignIn and SignOut.
         */
        public List<String> timeRegistrations() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(timeRegistrations));
            }
        }
    }

    public static class Shift {
        public int id;
        public LocalDate date;
        public String name;
        public int start;
        public int end;
        public String signonPoint;
        public String signoffPoint;
        public String comments;
        public boolean approved;
        public final List<Piece> pieces = new ArrayList<>();
    }

    public static class Piece {
        public int id;
        public String name;
        public String workContent;
        public int start;
        public int end;
        public String signonPoint;
        public String signoffPoint;
        public String comments;
    }

    public static class Message {
        public int id;
        /** 0 general, 1 personal. */
        public int type;
        public String title;
        public String body;
        public String url;
        public boolean read;
        public boolean toBeAcknowledged;
        public String documentName;
        public String documentData;
    }

    /** An absence request on the waiting list; dates as the app sent them (yyyy-MM-dd when it can). */
    public static class Absence {
        public String fromDate;
        public String toDate;
        public int causeId;
        public String name;
        public String comment;
    }

    public static class Overtime {
        public String date;
        public int fromTime;
        public int toTime;
        public int typeId;
        public int reasonId;
        /** 0 when asked without an account (RequestOvertime). */
        public int accountId;
        public String typeName;
        public String reasonName;
        public String accountName;
    }

    /** A preference of a user, or (with status 3 and prefId = prefTypeId) a preference type. */
    public static class Preference {
        public int prefId;
        /** yyyyMMdd, as the app parses it. */
        public String date;
        public String name;
        public String shortName;
        /** Null when the preference keeps the type's fixed times. */
        public Integer from;
        public Integer to;
        public String comment;
        public int prefType;
        public int fixedFrom;
        public int fixedTo;
        public int backgroundColor;
        public int foregroundColor;
        public int status;
        public int prefTypeId;

        Preference copy() {
            Preference p = new Preference();
            p.prefId = prefId;
            p.date = date;
            p.name = name;
            p.shortName = shortName;
            p.from = from;
            p.to = to;
            p.comment = comment;
            p.prefType = prefType;
            p.fixedFrom = fixedFrom;
            p.fixedTo = fixedTo;
            p.backgroundColor = backgroundColor;
            p.foregroundColor = foregroundColor;
            p.status = status;
            p.prefTypeId = prefTypeId;
            return p;
        }
    }

    public static class Incident {
        public int id;
        public long employeeNo;
        public String date;
        public int time;
        public int vehicleNo;
        /** 0 new, 1 pending, 2 completed. */
        public int status;
        public int symptomId;
        public final int[] categoryIds = new int[4];
        public String description;
        public double latitude;
        public double longitude;
        public final List<int[]> coordinates = new ArrayList<>();
        /** {name, base64 data} */
        public final List<String[]> pictures = new ArrayList<>();
    }

    /** A request by fromLogin to swap the shifts of fromDate..toDate with toLogin. */
    public static class SwapRequest {
        public long id;
        public String fromLogin;
        public String toLogin;
        public LocalDate fromDate;
        public LocalDate toDate;
        public String comment;
    }

    public static class IdName {
        public final int id;
        public final String name;

        IdName(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Category {
        public final int id;
        public final int level;
        public final int parentId;
        public final String name;

        Category(int id, int level, int parentId, String name) {
            this.id = id;
            this.level = level;
            this.parentId = parentId;
            this.name = name;
        }
    }

    public static class AccountGroup {
        public final String name;
        public final List<Account> accounts = new ArrayList<>();

        AccountGroup(String name) {
            this.name = name;
        }
    }

    public static class Account {
        public int id;
        public String name;
        public String department;
        public String accountNo;
        public String text;
        public LocalDate fromDate;
        public LocalDate toDate;
        public int type;
        public String barcode;
    }
}

/*
 * Reads, saves and wipes the user's login and connection settings in the default
 * SharedPreferences, under fixed keys. readUserData builds an instance from stored values, with
 * defaults for missing keys. Setters normalise login and password. saveUserData writes everything
 * back only when server, login and password are non-empty, and wipeData removes selected keys.
 * Writes use commit, so they finish before returning and report success as a boolean.
 */
package com.norvirel.crewMobile.dataModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.utilities.StringUtils;

import timber.log.Timber;

public class UserData {
    /**
     * These key strings are the stored format; renaming one orphans the values already saved under
     * the old key.
     */
    private static final String USERDATA_SERVICE = "CrewMobileLoginService";
    private static final String USERDATA_LOGIN = "CrewMobileLoginLogin";
    private static final String USERDATA_PASSWORD = "CrewMobileLoginPassword";
    private static final String USERDATA_LANGUAGE = "CrewMobileLoginLanguage";
    private static final String USERDATA_MESSAGE_REFRESH_PERIOD = "CrewMobileMessageRefreshPeriod";
    private static final String USERDATA_PROTOCOL = "CrewMobileLoginProtocol";
    private static final String USERDATA_SECONDARY_SERVICE = "CrewMobileLoginSecondaryService";
    private static final String USERDATA_SECONDARY_PROTOCOL = "CrewMobileLoginSecondaryProtocol";
    private static final String USERDATA_SIGN_OFF_TIME = "CrewMobileSignOffTime";

    /**
     * These defaults apply only to instances made with new; readUserData overwrites both from
     * stored codes.
     */
    private LanguageSet language = LanguageSet.English;
    private MessageRefreshPeriodSet messageRefreshPeriod = MessageRefreshPeriodSet.Period60;
    private String serverName;
    private HttpProtocol protocol;
    private String secondaryServerName;
    private HttpProtocol secondaryProtocol;
    private long signOffTime;
    private String login;
    private String password;

    public static UserData readUserData(Context context) {
        UserData ud = new UserData();
        SharedPreferences gsp = PreferenceManager.getDefaultSharedPreferences(context);
        ud.language = LanguageSet.create(gsp.getInt(USERDATA_LANGUAGE, 0));
        ud.messageRefreshPeriod = MessageRefreshPeriodSet.create(gsp.getInt(USERDATA_MESSAGE_REFRESH_PERIOD, 0));
        ud.serverName = gsp.getString(USERDATA_SERVICE, "");
        ud.login = gsp.getString(USERDATA_LOGIN, "");
        ud.password = gsp.getString(USERDATA_PASSWORD, "");
        ud.protocol = HttpProtocol.fromString(gsp.getString(USERDATA_PROTOCOL, "http://"));
        ud.secondaryProtocol = HttpProtocol.fromString(gsp.getString(USERDATA_SECONDARY_PROTOCOL, "http://"));
        ud.secondaryServerName = gsp.getString(USERDATA_SECONDARY_SERVICE, "");
        ud.signOffTime = gsp.getLong(USERDATA_SIGN_OFF_TIME, 0);
        return (ud);
    }

    public static boolean saveUserData(UserData ud, Context c) {
        // Returns false without writing anything when the context or data is null or isValid
        // fails.
        if (c == null || ud == null || !ud.isValid()) {
            return (false);
        }
        SharedPreferences gsp = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = gsp.edit();
        editor.putInt(USERDATA_LANGUAGE, ud.language.getCode());
        // The period is stored in minutes, and readUserData passes that stored number straight to
        // MessageRefreshPeriodSet.create.
        editor.putInt(USERDATA_MESSAGE_REFRESH_PERIOD, ud.messageRefreshPeriod.getValueInMinutes());
        editor.putString(USERDATA_SERVICE, ud.serverName);
        editor.putString(USERDATA_LOGIN, ud.login);
        editor.putString(USERDATA_PASSWORD, ud.password);
        // protocol is dereferenced without a null check, so it must be set before saving.
        editor.putString(USERDATA_PROTOCOL, ud.getProtocol().toString());

        HttpProtocol secondaryProtocol = ud.getSecondaryProtocol();
        if (secondaryProtocol != null) {
            editor.putString(USERDATA_SECONDARY_PROTOCOL, secondaryProtocol.toString());
        } else {
            editor.remove(USERDATA_SECONDARY_PROTOCOL);
        }

        // Android treats putString with a null value like remove, so a null secondary server name
        // reads back as an empty string.
        editor.putString(USERDATA_SECONDARY_SERVICE, ud.getSecondaryServerName());
        editor.putLong(USERDATA_SIGN_OFF_TIME, ud.getSignOffTime());

        Timber.d("User data saved " + ud.toString(), new Object[0]);

        // commit writes synchronously and returns whether the write succeeded.
        return (editor.commit());
    }

    public LanguageSet getLanguage() {
        return language;
    }

    public String getLogin() {
        return login;
    }

    public MessageRefreshPeriodSet getMessageRefreshPeriod() {
        return messageRefreshPeriod;
    }

    public String getPassword() {
        return password;
    }

    public HttpProtocol getProtocol() {
        return protocol;
    }

    public HttpProtocol getSecondaryProtocol() {
        return secondaryProtocol;
    }

    public String getSecondaryServerName() {
        return secondaryServerName;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Returns filename used for storing Shared preferences for this particular user.
     */
    public String getSharedPreferencesFileNameForThisUser() {
        // Depends on login, which setLogin has already lowercased and trimmed, so differently
        // cased logins share one file.
        return "sharedPreferencesFileForUser" + login;
    }

    public long getSignOffTime() {
        return signOffTime;
    }

    /**
     * signOffTime, language and the protocols do not affect validity.
     */
    public boolean isValid() {
        return !StringUtils.isNullOrEmpty(serverName) &&
                !StringUtils.isNullOrEmpty(login) &&
                !StringUtils.isNullOrEmpty(password);
    }

    public void setLanguage(LanguageSet languageSet) {
        this.language = languageSet;
    }

    public void setLogin(String login) {
        // Lowercases then trims, so " Crew7 " becomes "crew7". A null argument throws
        // NullPointerException.
        this.login = login.toLowerCase().trim();
    }

    public void setMessageRefreshPeriod(MessageRefreshPeriodSet messageRefreshPeriod) {
        this.messageRefreshPeriod = messageRefreshPeriod;
    }

    public void setPassword(String password) {
        // Only surrounding whitespace is removed; a null argument throws NullPointerException.
        this.password = password.trim();
    }

    public void setProtocol(HttpProtocol protocol) {
        this.protocol = protocol;
    }

    public void setSecondaryProtocol(HttpProtocol protocol) {
        this.secondaryProtocol = protocol;
    }

    public void setSecondaryServerName(String secondaryServerName) {
        this.secondaryServerName = secondaryServerName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSignOffTime(long signOffTime) {
        this.signOffTime = signOffTime;
    }

    public String toString() {
        // The password is masked so that it never ends up in logs.
        return String.format("UserData{" +
                        "serverName='%s', protocol='%s', secondaryServerName='%s', secondaryProtocol='%s'," +
                        "login='%s', password='%s', language=%s, messageRefreshPeriod=%s}",
                serverName, protocol, secondaryServerName, secondaryProtocol,
                login, "***", language, messageRefreshPeriod);
    }

    /**
     * Wipe user data
     *
     * @param clearUserData    wipe username/login data
     * @param clearServiceData wipe service data
     */
    public boolean wipeData(boolean clearUserData, boolean clearServiceData) {
        // Uses the application context from CrewMobileApplication rather than one supplied by the
        // caller.
        SharedPreferences gsp = PreferenceManager.getDefaultSharedPreferences(CrewMobileApplication.getContext());
        SharedPreferences.Editor editor = gsp.edit();
        if (clearUserData) {
            login = "";
            editor.remove(USERDATA_LOGIN);
        }

        // The password, primary protocol and sign-off time keys are removed on every call,
        // whatever the flags.
        password = "";
        editor.remove(USERDATA_PASSWORD);
        editor.remove(USERDATA_PROTOCOL);

        // Both server keys are removed, but only serverName is reset in this object.
        // secondaryServerName, protocol and signOffTime keep their in-memory values until the next
        // readUserData.
        if (clearServiceData) {
            serverName = "";
            editor.remove(USERDATA_SERVICE);
            editor.remove(USERDATA_SECONDARY_SERVICE);
        }

        editor.remove(USERDATA_SIGN_OFF_TIME);

        return (editor.commit());
    }

    public boolean wipeUserDataWithoutServerName() {
        return (wipeData(true, false));
    }

    public void wipeUserDataWithoutUserNameAndServerName() {
        // The commit result is discarded here.
        wipeData(false, false);
    }
}

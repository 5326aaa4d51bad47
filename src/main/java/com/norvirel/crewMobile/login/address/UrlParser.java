package com.norvirel.crewMobile.login.address;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {

    public static final String ADDRESS_DIVIDE_REGEX = "^((.*)://)*(.*)";

    public static String getAddress(String url) {
        Matcher matcher = Pattern.compile(ADDRESS_DIVIDE_REGEX).matcher(url);
        if (matcher.find()) {
            return matcher.group(3);
        }
        return "";
    }

    /**
     * Returns null when the URL has no "://", because group 1 then takes no part in the match.
     */
    public static String getProtocol(String url) {
        Matcher matcher = Pattern.compile(ADDRESS_DIVIDE_REGEX).matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}

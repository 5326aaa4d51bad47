/*
 * Makes a server address end with the server name, "CrewMobile" in debug mode and "FailOver"
 * otherwise. For example, "host:8080" with no slash becomes "host:8080/FailOver".
 * "host/failover/x" already names the server after its first slash, so it is cut back to "host"
 * and rebuilt as "host/FailOver".
 */
package com.norvirel.crewMobile.login;

public class AddressFixer {

    public static String repairAddress(String address, boolean isInDebugMode) {
        StringBuilder addressBuilder = new StringBuilder(address);
        int indexOfFirstSlash = addressBuilder.indexOf("/");
        // A slash at index 0 fails this test, so the else branch adds another slash and the name
        // after it.
        if (indexOfFirstSlash > 0) {
            if (containsServerNameAfterSlash(addressBuilder, indexOfFirstSlash, isInDebugMode)) {
                addressBuilder = getSbFromBeginningToSlash(addressBuilder, indexOfFirstSlash);
                addressBuilder.append("/");
            }
        }
        else {
            addressBuilder.append("/");
        }
        addressBuilder.append(getServerName(isInDebugMode));
        return addressBuilder.toString();
    }

    private static StringBuilder getSbFromBeginningToSlash(StringBuilder addressBuilder, int indexOfFirstSlash) {
        return new StringBuilder(addressBuilder.substring(0, indexOfFirstSlash));
    }

    private static boolean containsServerNameAfterSlash(StringBuilder addressBuilder, int indexOfFirstSlash,
            boolean isInDebugMode) {
        // The text searched starts at the first slash itself and runs to the end of the address.
        String substring = addressBuilder.substring(indexOfFirstSlash, addressBuilder.length());
        String serverName = getServerName(isInDebugMode);
        // The match is case-insensitive and can occur anywhere after the slash, so "/FAILOVER" and
        // "/x/failover" both count.
        return substring.toLowerCase().contains(serverName.toLowerCase());
    }

    private static String getServerName(boolean isInDebugMode) {
        return isInDebugMode ? "CrewMobile" : "FailOver";
    }
}

/*
 * Turns a throwable into the text printStackTrace would print, with every cause and its trace, so
 * it can go into a log as one string.
 */
package com.norvirel.crewMobile.utilities;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceConverter {
    /**
     * Unlike Log.getStackTraceString, this keeps UnknownHostException traces, the usual failure
     * of the logged backend calls.
     */
    public static String getString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

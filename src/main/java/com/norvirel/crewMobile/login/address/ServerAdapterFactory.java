/*
 * Chooses how the login form offers server addresses. For private URL login it looks up an
 * address, from managed configuration or a text file in the external storage Documents folder, and
 * uses it only if it is a well-formed web URL; every other case gets the resource-based default.
 */
package com.norvirel.crewMobile.login.address;

import android.content.Context;
import android.os.Environment;
import android.util.Patterns;
import timber.log.Timber;

public class ServerAdapterFactory {

    public static final String DOCUMENTS = "/Documents";
    /**
     * Primary and secondary servers use separate files, and only the first line of each is read.
     */
    public static final String PATH = Environment.getExternalStorageDirectory() + DOCUMENTS + "/CrewAppServerName.txt";
    public static final String SECONDARY_PATH = Environment.getExternalStorageDirectory() + DOCUMENTS + "/CrewAppSecondaryServerName.txt";

    public static ServerAdapterRetriever getServerAdapter(Context context, boolean isPrimary, boolean isPrivateUrlLogin) {

        if (isPrivateUrlLogin) {
            String fromFile = new FileReader().getAddress(isPrimary ? PATH : SECONDARY_PATH);
            if (fromFile != null) {
                // The whole string must match Patterns.WEB_URL; an address that fails is only
                // logged at debug level and the default retriever is returned instead.
                if (Patterns.WEB_URL.matcher(fromFile).matches()) {
                    return new FileServerAdapterRetriever(context, fromFile);
                } else {
                    Timber.d("Provided web url is not valid(" + fromFile + ")");
                }
            }
        }
        return new DefaultServerAdapterRetriever(context, isPrimary);
    }

}

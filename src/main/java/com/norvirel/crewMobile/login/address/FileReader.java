/*
 * Resolves a server address, preferring the api_url managed restriction and falling back to the
 * first line of a file on disk.
 */
package com.norvirel.crewMobile.login.address;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.login.MdmConfigLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileReader {

    /**
     * Returns the first line without its line terminator, or null when the file does not exist, is
     * empty, or an IOException occurs.
     */
    private String readFile(String path) {
        try {
            File fl = new File(path);
            if (fl.exists()) {
                FileInputStream fin = new FileInputStream(fl);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
                return reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The managed value wins even when the file exists; the file is read only when that lookup
     * returns null.
     */
    public String getAddress(String path) {
        String address = new MdmConfigLoader(CrewMobileApplication.getContext()).getApiUrl();

        if(address != null) {
            return address;
        }

        return readFile(path);
    }
}

/*
 * Copies one stream into another in 8 KB chunks.
 */
package com.norvirel.crewMobile.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    /**
     * Copies to the end of the input; both streams stay open for the caller to close.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at the end; only the bytes actually read are written, so the last,
        // partial chunk is not padded.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Flushes so that buffered output is written before the caller closes the stream.
        out.flush();
    }
}

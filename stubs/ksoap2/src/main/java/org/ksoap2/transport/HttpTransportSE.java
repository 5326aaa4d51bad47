// Stands in for ksoap2's org.ksoap2.transport.HttpTransportSE (ksoap2 is not served here); written
// from the callers in this project.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * SOAP 1.1 over HTTP(S) POST with HttpURLConnection.
 */
public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    @Override
    public void call(String soapAction, SoapEnvelope envelope, List headers) throws IOException {
        responseDump = null;
        byte[] request = envelope.createRequestData();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // Always text/xml, even for a SOAP 1.2 envelope, where ksoap2 sends
            // application/soap+xml for version 1.2 envelopes.
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            // A null soapAction is passed on as it is, where ksoap2 sends an empty quoted string
            // instead.
            connection.setRequestProperty("SOAPAction", soapAction);
            if (headers != null) {
                for (Object header : headers) {
                    HeaderProperty property = (HeaderProperty) header;
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();

            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] response = in == null ? new byte[0] : readAll(in);
            if (debug) {
                responseDump = new String(response, charsetOf(connection.getContentType()));
            }

            boolean ok = status >= 200 && status < 300;
            try {
                envelope.parseResponse(new ByteArrayInputStream(response));
            } catch (IOException e) {
                if (ok) {
                    throw e;
                }
                throw new IOException("The server answered HTTP " + status, e);
            }
            // A Fault is a result whatever the status; any other non-2xx reply is an error.
            if (!ok && !(envelope.bodyIn instanceof SoapFault)) {
                throw new IOException("The server answered HTTP " + status);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // The charset named in the Content-Type, else UTF-8.
    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        return Charset.forName(part.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // An unknown name falls back to UTF-8 below.
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}

/*
 * Contract for writing an object value to an output target, possibly throwing IOException.
 */
package app.encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object output) throws IOException;
}

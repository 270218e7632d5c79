/*
 * Contract for writing an object, with a second tracker argument, that may fail with IOException.
 */
package codec;

import java.io.IOException;

public interface Encoder {
    void encode(Object obj, Object tracker) throws IOException;
}

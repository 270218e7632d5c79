/*
 * Exposes a message as an InputStream. The message stays pending until the first read, which
 * either writes it straight into the caller's array or turns it into a ByteArrayInputStream for
 * later reads to drain. Once neither a message nor a buffer is left, reads return -1 and
 * available() returns 0.
 */
package app.proto;

import I6.b0_2;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;
import com.google.protobuf.y0_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements b0_2
{
    /**
     * Non-null only before the first read; every read path that consumes it sets it to null.
     */
    public com.google.protobuf.b_2 message;

    public ByteArrayInputStream buffer;

    public final y0_2 schema;

    public ProtoInputStream(com.google.protobuf.b_2 message, y0_2 schema)
    {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public final int available()
    {
        com.google.protobuf.b_2 pending = message;

        if (pending != null)
        {
            // Before any read, the count is the pending message's e(), not a buffer's count.
            return pending.e();
        }

        ByteArrayInputStream stream = buffer;

        return stream != null ? stream.available() : 0;
    }

    @Override
    public final int read()
    {
        if (message != null)
        {
            // Single-byte reads always go through the buffer and never use the direct write path.
            buffer = new ByteArrayInputStream(message.j());
            
            message = null;
        }

        ByteArrayInputStream stream = buffer;

        return stream != null ? stream.read() : -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length)
    {
        com.google.protobuf.b_2 pending = message;

        if (pending != null)
        {
            int size = pending.e();

            // An empty message ends the stream at once, returning -1 with message and buffer both
            // cleared.
            if (size == 0)
            {
                message = null;
                buffer = null;

                return -1;
            }
            // Example: with length 100 and size 40, 40 bytes are written at offset and 40 is
            // returned, then the next read finds both fields null and returns -1. With length 10,
            // the message is converted to a buffer and 10 bytes are read from it.
            if (length >= size)
            {
                Logger logger = C_2.b;
                A_2 writer = new A_2(bytes, offset, size);

                message.k(writer);

                // V() must be 0 after the write; otherwise IllegalStateException is thrown and the
                // message stays pending.
                if (writer.V() != 0)
                {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                
                message = null;
                buffer = null;

                return size;
            }
            
            buffer = new ByteArrayInputStream(message.j());
            
            message = null;
        }

        ByteArrayInputStream stream = buffer;

        return stream != null ? stream.read(bytes, offset, length) : -1;
    }
}

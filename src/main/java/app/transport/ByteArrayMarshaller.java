/*
 * Identity codec for byte arrays: encode casts the object to byte[] and decode returns the array
 * it was given.
 */
package app.transport;

public final class ByteArrayMarshaller implements app.rpc.BytesCodec {
    private ByteArrayMarshaller() {}

    @Override
    public final byte[] encode(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final Object decode(byte[] bytes) {
        return bytes;
    }

    public ByteArrayMarshaller(int i) {
        this();
    }
}

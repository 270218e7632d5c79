/*
 * Glide data factory for ByteBuffer: a reports the handled class, and b wraps the given buffer in
 * a ByteBufferFetcher built with code 1.
 */
package io.bytebuffer;

import fetchers.ByteBufferFetcher;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.f_2;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements e_2 {
    @Override
    public final Class a() {
        return ByteBuffer.class;
    }

    @Override
    public final f_2 b(Object obj) {
        // Anything other than a ByteBuffer fails here with ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return new ByteBufferFetcher(1, byteBuffer);
    }
}

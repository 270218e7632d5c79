package app.proto;

import com.google.protobuf.S_2;
import com.google.protobuf.y0_2;

import t3.q;

public final class MessageMarshaller
{
    public final S_2 defaultInstance;
    public final y0_2 parser;
    public final int recursionLimit;

    public MessageMarshaller(S_2 defaultInstance)
    {
        q.h(defaultInstance, "defaultInstance cannot be null");
        
        this.defaultInstance = defaultInstance;
        // The object from p(7) is cast to y0_2 and kept as the parser; recursionLimit -1 is the default.
        this.parser = (y0_2) defaultInstance.p(7);
        this.recursionLimit = -1;
    }

    public static final ThreadLocal buffers = new ThreadLocal<>();
}

/*
 * Holds one message with four optional scalar fields and two repeated fields, and converts it to
 * and from the protobuf wire format. Parsing runs in the stream constructor, which fills the
 * fields tag by tag, records presence in bitField0 and freezes the lists at the end. Writing
 * depends on b(): e() calls it first so that memoizedPackedSize is ready for the packed field 6.
 * Sizes and the initialization check are cached in the memoized fields, which start at -1.
 */
package app.mqtt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Fields: 1 number, 2 index, 3 flag, 4 variance, repeated 5 annotations and repeated 6 packedIds,
 * written packed. bitField0 bits 1, 2, 4 and 8 mark which of fields 1 to 4 are present.
 */
public final class ValueParameterProto extends V7.o_2 {
    public static final ValueParser PARSER = new ValueParser();

    static {
        // The default instance gets variance INV, not the code-0 constant, and shared immutable
        // empty lists.
        ValueParameterProto defaultInstance = new ValueParameterProto();
        DEFAULT_INSTANCE = defaultInstance;
        
        defaultInstance.number = 0;
        defaultInstance.index = 0;
        defaultInstance.flag = false;
        defaultInstance.variance = Variance.INV;
        defaultInstance.annotations = Collections.emptyList();
        defaultInstance.packedIds = Collections.emptyList();
    }

    /**
     * Holds input that was not recognized during parsing, such as unknown variance codes; e()
     * writes it after every known field.
     */
    public final V7.g_2 unknownFields;
    public int number;
    public int index;
    public boolean flag;
    public List annotations;
    public List<Integer> packedIds;
    public Variance variance;
    
    public static final ValueParameterProto DEFAULT_INSTANCE;
    /**
     * Example: a value of 5 (1|4) means number and flag are present, so e() and b() skip index and
     * variance entirely.
     */
    public int bitField0;
    /**
     * Byte length of the packed field 6 elements. b() sets it and e() writes it as the length
     * prefix; it stays -1 until b() runs.
     */
    public int memoizedPackedSize = -1;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Once b() has stored a size it returns that value without recounting, so the fields must not
     * change after the first size call.
     */
    public int memoizedSerializedSize = -1;

    public ValueParameterProto(Builder builder) {
        super(builder);
        this.unknownFields = builder.G;
    }

    public ValueParameterProto() {
        unknownFields = V7.g_2.G;
    }

    @Override
    public final V7.c_2 a() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final V7.b_2 c() {
        return Builder.create();
    }
    
    @Override
    public final V7.b_2 d() {
        // The new builder is seeded from this message through l.
        Builder builder = Builder.create();
        builder.l(this);
        return builder;
    }
    
    @Override
    public void e(V7.i_2 output) throws IOException {
        // Called for its side effect: it fills memoizedPackedSize, which the length prefix below
        // needs.
        b();
        i1.v_2 extensionWriter = new i1.v_2(this);
        // A scalar is written only when its presence bit is set, so a value that was never set is
        // not emitted even if it is non-zero.
        if ((bitField0 & 1) == 1) {
            output.m(1, this.number);
        }
        if ((bitField0 & 2) == 2) {
            output.m(2, this.index);
        }
        if ((bitField0 & 4) == 4) {    // boolean - write varint
            boolean flagVal = flag;
            output.x(3, 0);  // varint wire type
            output.q(flagVal ? 1 : 0);
        }
        if ((bitField0 & 8) == 8) {
            output.l(4, this.variance.a());
        }
        
        for (int i = 0; i < this.annotations.size(); ++i) {
            output.o(5, (V7.c_2)this.annotations.get(i));
        }
        
        // Tag 50 is field 6 with wire type 2 (6<<3|2). The tag and byte length go first, then the
        // loop below writes each element without its own tag, and nothing is written for an empty
        // list.
        if (this.packedIds.size() > 0) {
            output.v(50);
            output.v(this.memoizedPackedSize);
        }
        
        for (int j = 0; j < this.packedIds.size(); ++j) {
            output.n(((Integer)this.packedIds.get(j)).intValue());
        }
        extensionWriter.r(1000, output);
        output.r(this.unknownFields);
    }

    @Override
    public int b() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) return cached;
        
        int totalSize = 0;
        if ((bitField0 & 1) == 1) {
            totalSize += V7.i_2.b(1, this.number);
        }
        if ((bitField0 & 2) == 2) {
            totalSize += V7.i_2.b(2, this.index);
        }
        if ((bitField0 & 4) == 4) {                 // boolean -- wire type
            totalSize += V7.i_2.h(3) + 1;   // tag + 1 byte boolean
        }
        if ((bitField0 & 8) == 8) {
            // enum
            totalSize += V7.i_2.a(4, this.variance.a());
        }
        
        for (int i = 0; i < this.annotations.size(); ++i) {
            totalSize += V7.i_2.d(5, (V7.c_2)this.annotations.get(i));
        }
        
        // dataSize counts only the elements; the tag and length prefix are added below, and only
        // for a non-empty list.
        int dataSize = 0;
        for (int i=0; i<this.packedIds.size(); i++) {
            dataSize += V7.i_2.c((Integer)this.packedIds.get(i));
        }
        totalSize += dataSize;
        
        if (!this.packedIds.isEmpty()) {
            // One byte for tag 50, which is below 128 and so fits in a single varint byte.
            ++totalSize;
            totalSize += V7.i_2.c(dataSize);
        }
        
        this.memoizedPackedSize = dataSize;
        totalSize += this.i();
        totalSize += this.unknownFields.size();
        return this.memoizedSerializedSize = totalSize;
    }
    
    @Override
    public boolean isInitialized() {
        byte isInit = this.memoizedIsInitialized;
        if (isInit == 1) return true;
        if (isInit == 0) return false;
        
        // Fields 1 and 2 are required: if either presence bit is missing, the result is false and
        // no annotation is checked.
        if ((bitField0 & 1) == 1 && (bitField0 & 2) == 2) {
            // Every annotation must itself be initialized, and the first one that is not ends the
            // check with false.
            for (int i = 0; i < this.annotations.size(); ++i) {
                if (!((AnnotationProto)this.annotations.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            if (!h()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    public ValueParameterProto(V7.h_2 input, V7.k_2 extReg) throws InvalidProtocolBufferException {
        // These defaults match DEFAULT_INSTANCE, so an absent field reads the same as in the
        // default message.
        this.number = 0;
        this.index = 0;
        this.flag = false;
        this.variance = Variance.INV;
        this.annotations = Collections.emptyList();
        this.packedIds = Collections.emptyList();
        V7.f_2 unknownFieldsBuilder = new V7.f_2();
        
        // Unrecognized input is collected into unknownFieldsBuilder through this output and
        // becomes unknownFields in the finally block.
        V7.i_2 output = V7.i_2.j(unknownFieldsBuilder, 1);
        // Bits 16 and 32 record that annotations or packedIds were replaced by a fresh ArrayList;
        // until then each holds the immutable empty list, which cannot be added to.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                // Each tag is the field number shifted left three bits plus the wire type: 8, 16,
                // 24 and 32 are fields 1 to 4 as varints, and 0 ends the input.
                int tag = input.n();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    case 8: {
                        this.bitField0 |= 1;
                        this.number = input.k();
                        break;
                    }
                    case 16: {
                        this.bitField0 |= 2;
                        this.index = input.k();
                        break;
                    }
                    case 24: {  // field 3 -- boolean (varint)
                        this.bitField0 |= 4;
                        this.flag = (input.l() != 0);
                        break;
                    }
                    case 32: {  // field 4 -- enum
                        int enumValue = input.k();
                        Variance enumVal = null;
                        // Codes map the same way Variance.a() returns them: 0 is IN, 1 is OUT and
                        // 2 is INV.
                        switch (enumValue) {
                            case 0: {
                                enumVal = Variance.IN;
                                break;
                            }
                            case 1: {
                                enumVal = Variance.OUT;
                                break;
                            }
                            case 2: {
                                enumVal = Variance.INV;
                                break;
                            }
                        }
                        // An unrecognized variance code is kept as tag and value in the unknown
                        // fields. Bit 8 stays unset and variance stays INV.
                        if (enumVal == null) {
                            output.v(tag);
                            output.v(enumValue);
                            break;
                        }
                        this.bitField0 |= 8;
                        this.variance = enumVal;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5, length-delimited (5<<3|2); the list is created on the
                        // first annotation so the shared empty default is never changed.
                        if ((mutable_bitField0_ & 16) != 16) {
                            this.annotations = new ArrayList<>();
                            mutable_bitField0_ |= 16;
                        }
                        this.annotations.add(input.g(AnnotationProto.PARSER, extReg));
                        break;
                    }
                    // Tag 48 is field 6 unpacked (6<<3|0), one element per tag; it shares a list
                    // with the packed tag 50, so both forms merge in arrival order.
                    case 48: {
                        if ((mutable_bitField0_ & 32) != 32) {
                            this.packedIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 32;
                        }
                        this.packedIds.add(input.k());
                        break;
                    }
                    // Packed field 6: the value that d returns is handed back to c once the block
                    // is consumed.
                    case 50: {
                        int length = input.d(input.k());
                        // A zero-length block leaves packedIds as it was, so it keeps the
                        // immutable empty list unless elements actually arrive.
                        if ((mutable_bitField0_ & 32) != 32 && input.b() > 0) {
                            this.packedIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 32;
                        }
                        while (input.b() > 0) {
                            this.packedIds.add(input.k());
                        }
                        input.c(length);
                        break;
                    }
                    default: {
                        // Any other tag is passed to m, and parsing stops when m returns false.
                        if (!this.m(input, output, extReg, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached in G before the exception is rethrown.
            e.G = this;
            throw e;
        }
        catch (IOException e2) {
            // Any other IO error is rewrapped as InvalidProtocolBufferException with the same
            // message and the partial result attached.
            InvalidProtocolBufferException protoException = new InvalidProtocolBufferException(e2.getMessage());
            protoException.G = this;
            throw protoException;
        }
        finally {
            // This runs on success and on failure alike, so the lists are frozen and unknownFields
            // is set even when an exception propagates.
            if ((mutable_bitField0_ & 16) == 16) {
                this.annotations = Collections.unmodifiableList(this.annotations);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                this.packedIds = Collections.unmodifiableList(this.packedIds);
            }
            try { output.i(); } catch (IOException ex) {} finally { this.unknownFields = unknownFieldsBuilder.c(); }
            this.l();
        }
    }
}

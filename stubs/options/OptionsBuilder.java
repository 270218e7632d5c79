// Part of the TensorFlow Lite Task (Play services) stand-in: the options builder; setBits marks
// the properties set (1 GPU, 2 TPU, 4 automatic download).
package options;

public final class OptionsBuilder {
    private byte setBits;

    public byte getSetBits() {
        return setBits;
    }

    public void setSetBits(byte setBits) {
        this.setBits = setBits;
    }
}

package app.quiz;

/**
 * Encoded sizes of field tags, varints and length-delimited fields.
 */
public final class WireSizes {
    /**
     * Size of a field tag: the field number shifted left by three bits, as a varint.
     */
    public static int tagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    /**
     * Size of a length-delimited field without its tag: the length as a varint, then the bytes.
     */
    public static int lengthDelimitedSize(int length) {
        return varintSize(length) + length;
    }

    /**
     * Number of bytes of a varint, seven bits each; negative values take ten bytes.
     */
    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}

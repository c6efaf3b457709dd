// Stand-in for Kawa's gnu.math.IntNum: only what this app and the other stand-ins call.
package gnu.math;

/** An exact integer; this stand-in holds it in 64 bits. */
public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(long value) {
        return new IntNum(value);
    }

    /** The two's complement number whose 32-bit words are given lowest first: {-1, 0} is 0xFFFFFFFF. */
    public static IntNum make(int[] words) {
        long value = words.length == 0 ? 0 : words[words.length - 1];
        // Words past the second are shifted out here; Kawa's IntNum keeps every word.
        for (int i = words.length - 2; i >= 0; i--) {
            value = value << 32 | words[i] & 0xFFFFFFFFL;
        }
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}

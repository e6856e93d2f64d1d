package n8;

/**
 * An encoded duration: the value shifted left one bit, the low bit telling the unit (0
 * nanoseconds, 1 milliseconds).
 */
public final class a_2 {
    public static final long d(long raw) {
        return raw;
    }
}

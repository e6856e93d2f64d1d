/*
 * constructorImpl does no wrapping or checking: the encoded long passes through unchanged.
 */
package n8;

/**
 * An encoded duration: the value shifted left one bit, the low bit telling the unit (0
 * nanoseconds, 1 milliseconds).
 */
public final class Duration {
    public static final long constructorImpl(long raw) {
        return raw;
    }
}

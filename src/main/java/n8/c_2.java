package n8;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class c_2 {
    private static final long f(long nanos) {
        return a_2.d(nanos << 1);
    }

    /**
     * unitDiscriminator lands in the low bit, so it must be 0 or 1. For example, value 5 with
     * discriminator 1 gives (5 << 1) + 1 = 11.
     */
    private static final long d(long value, int unitDiscriminator) {
        return a_2.d((value << 1) + unitDiscriminator);
    }

    private static final long e(long value) {
        return a_2.d((value << 1) + 1);
    }

    private static final long g(long millis) {
        return millis * 1000000;
    }

    public static final long a(long value, int unitDiscriminator) {
        return d(value, unitDiscriminator);
    }

    public static final long b(long value) {
        return e(value);
    }

    public static final long c(long millis) {
        return g(millis);
    }

    public static final long h(int value, d_2 unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Even Integer.MAX_VALUE seconds is only about 2.1e18 ns, which is below the
        // 4611686018426999999 bound that i checks, so no range test is done here.
        if (unit.compareTo(d_2.SECONDS) <= 0) {
            return f(e_2.b(value, unit, d_2.NANOSECONDS));
        }
        return i(value, unit);
    }

    public static final long i(long value, d_2 unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long maxNanos = e_2.b(4611686018426999999L, d_2.NANOSECONDS, unit);
        if (new LongRange(-maxNanos, maxNanos).contains(value)) {
            return f(e_2.b(value, unit, d_2.NANOSECONDS));
        }
        // Out of nanosecond range: store as milliseconds, clamped to the representable bounds
        return e(RangesKt.coerceIn(e_2.a(value, unit, d_2.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }
}

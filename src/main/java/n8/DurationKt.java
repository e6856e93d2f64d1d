/*
 * Builds encoded durations from a value and a unit. Values within the nanosecond range are
 * converted to nanoseconds and tagged with low bit 0. Larger values are converted to milliseconds,
 * clamped and tagged with low bit 1. The access methods expose the private encoders unchanged.
 */
package n8;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;

public final class DurationKt {
    private static final long durationOfNanos(long nanos) {
        return Duration.constructorImpl(nanos << 1);
    }

    /**
     * unitDiscriminator lands in the low bit, so it must be 0 or 1. For example, value 5 with
     * discriminator 1 gives (5 << 1) + 1 = 11.
     */
    private static final long durationOf(long value, int unitDiscriminator) {
        return Duration.constructorImpl((value << 1) + unitDiscriminator);
    }

    private static final long durationOfMillis(long value) {
        return Duration.constructorImpl((value << 1) + 1);
    }

    private static final long millisToNanos(long millis) {
        // The product wraps silently once millis exceeds Long.MAX_VALUE / 1000000, about 9.2e12.
        return millis * 1000000;
    }

    public static final long accessDurationOf(long value, int unitDiscriminator) {
        return durationOf(value, unitDiscriminator);
    }

    public static final long accessDurationOfMillis(long value) {
        return durationOfMillis(value);
    }

    public static final long accessMillisToNanos(long millis) {
        return millisToNanos(millis);
    }

    public static final long toDuration(int value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Even Integer.MAX_VALUE seconds is only about 2.1e18 ns, which is below the
        // 4611686018426999999 bound that toDuration(long) checks, so no range test is done here.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            return durationOfNanos(DurationUnitKt.convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS));
        }
        return toDuration((long) value, unit);
    }

    public static final long toDuration(long value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // maxNanos is the nanosecond bound expressed in the caller's unit, so the range test needs
        // no conversion first. For SECONDS the truncating conversion gives 4611686018.
        long maxNanos = DurationUnitKt.convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
        if (new LongRange(-maxNanos, maxNanos).contains(value)) {
            // Inside the range, twice the nanosecond value is still below Long.MAX_VALUE, so the
            // shift cannot overflow.
            return durationOfNanos(DurationUnitKt.convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS));
        }
        // Out of nanosecond range: store as milliseconds, clamped to the representable bounds
        return durationOfMillis(RangesKt.coerceIn(DurationUnitKt.convertDurationUnit(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }
}

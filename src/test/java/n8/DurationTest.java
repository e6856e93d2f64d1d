/*
 * Pins down the packed duration layout: the value is shifted left one bit, and the low bit is 0
 * for nanoseconds and 1 for milliseconds. For example, 5 in the millisecond unit encodes as 5 * 2
 * + 1 = 11.
 */
package n8;

import static org.junit.Assert.assertEquals;

import kotlin.time.DurationUnit;

import org.junit.Test;

public class DurationTest {
    @Test
    public void encodesValueAndUnitBit() {
        assertEquals(11, DurationKt.accessDurationOf(5, 1));
        assertEquals(10, DurationKt.accessDurationOf(5, 0));
        assertEquals(11, DurationKt.accessDurationOfMillis(5));
        assertEquals(2_000_000, DurationKt.accessMillisToNanos(2));
    }

    @Test
    public void smallDurationsAreNanosecondsAndHugeOnesClampedMilliseconds() {
        assertEquals(10_000_000_000L, DurationKt.toDuration(5, DurationUnit.SECONDS));
        assertEquals(2 * 120_000_000_000L, DurationKt.toDuration(2, DurationUnit.MINUTES));
        assertEquals(2 * 3_000_000L, DurationKt.toDuration(3L, DurationUnit.MILLISECONDS));
        // 100,000 days is 8.64e12 ms, which is too many nanoseconds for a long, so the value stays
        // in milliseconds with the low bit set.
        assertEquals((100_000L * 86_400_000L << 1) + 1, DurationKt.toDuration(100_000L, DurationUnit.DAYS));
        // Long.MAX_VALUE milliseconds is clamped to Long.MAX_VALUE >> 1, the largest value that
        // still survives the one-bit shift.
        assertEquals((4611686018427387903L << 1) + 1, DurationKt.toDuration(Long.MAX_VALUE, DurationUnit.MILLISECONDS));
    }
}

package n8;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationTest {
    @Test
    public void encodesValueAndUnitBit() {
        assertEquals(11, c_2.a(5, 1));
        assertEquals(10, c_2.a(5, 0));
        assertEquals(11, c_2.b(5));
        assertEquals(2_000_000, c_2.c(2));
    }

    @Test
    public void smallDurationsAreNanosecondsAndHugeOnesClampedMilliseconds() {
        assertEquals(10_000_000_000L, c_2.h(5, d_2.SECONDS));
        assertEquals(2 * 120_000_000_000L, c_2.h(2, d_2.MINUTES));
        assertEquals(2 * 3_000_000L, c_2.i(3, d_2.MILLISECONDS));
        assertEquals((100_000L * 86_400_000L << 1) + 1, c_2.i(100_000, d_2.DAYS));
        assertEquals((4611686018427387903L << 1) + 1, c_2.i(Long.MAX_VALUE, d_2.MILLISECONDS));
    }
}

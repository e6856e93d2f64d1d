package n8;

import java.util.concurrent.TimeUnit;

/**
 * Duration units, in TimeUnit's order.
 */
public enum d_2 {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    private final TimeUnit timeUnit;

    d_2(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public final TimeUnit b() {
        return timeUnit;
    }
}

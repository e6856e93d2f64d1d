/*
 * Converts a long between Kotlin duration units by mapping both units to
 * java.util.concurrent.TimeUnit and calling the target's convert; the two methods have the same
 * body. TimeUnit.convert truncates toward zero and saturates at the long limits instead of
 * wrapping, so 1500 ms in seconds is 1.
 */
package n8;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;

class DurationUnitKt {
    public static final long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return kotlin.time.DurationUnitKt.toTimeUnit(targetUnit).convert(value, kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * The receiver is targetUnit's converter, which takes the value together with the source unit.
     */
    public static final long convertDurationUnitOverflow(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return kotlin.time.DurationUnitKt.toTimeUnit(targetUnit).convert(value, kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit));
    }
}

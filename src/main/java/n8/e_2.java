package n8;

import kotlin.jvm.internal.Intrinsics;

class e_2 {
    public static final long a(long value, d_2 sourceUnit, d_2 targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.b().convert(value, sourceUnit.b());
    }

    /**
     * The receiver is targetUnit's converter, which takes the value together with the source unit.
     */
    public static final long b(long value, d_2 sourceUnit, d_2 targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.b().convert(value, sourceUnit.b());
    }
}

package n8;

import f8.h_2;

class e_2 {
    public static final long a(long value, d_2 sourceUnit, d_2 targetUnit) {
        h_2.f(sourceUnit, "sourceUnit");
        h_2.f(targetUnit, "targetUnit");
        return targetUnit.b().convert(value, sourceUnit.b());
    }

    /**
     * The receiver is targetUnit's converter, which takes the value together with the source unit.
     */
    public static final long b(long value, d_2 sourceUnit, d_2 targetUnit) {
        h_2.f(sourceUnit, "sourceUnit");
        h_2.f(targetUnit, "targetUnit");
        return targetUnit.b().convert(value, sourceUnit.b());
    }
}

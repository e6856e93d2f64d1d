/*
 * Integer min and max that unbox both arguments, so a null argument throws.
 */
package model;

public class AngleMath {
    public static Integer max(Integer a, Integer b) {
        return Math.max(a, b);
    }

    public static Integer min(Integer a, Integer b) {
        return Math.min(a, b);
    }
}

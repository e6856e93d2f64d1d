/*
 * Answers a fixed policy: the method always returns true.
 */
package policy;

/**
 * How the finder screen is drawn.
 */
public class ScreenPolicy {
    /** The finder asks for a hardware-accelerated window. */
    public static boolean isHardwareAccelerated() {
        return true;
    }
}

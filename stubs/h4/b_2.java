// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// Marker icon factory: a default marker in the given hue.
package h4;

public class b_2 {
    public static a_2 a(float hue) {
        return new a_2(hue);
    }
}

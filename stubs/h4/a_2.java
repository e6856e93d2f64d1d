// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// A marker icon.
package h4;

public class a_2 {
    public final float hue;

    a_2(float hue) {
        this.hue = hue;
    }
}

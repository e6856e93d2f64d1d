// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// The map-ready callback.
package f4;

public interface f_2 {
    void l(c_2 map);
}

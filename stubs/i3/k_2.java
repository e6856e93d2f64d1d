// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// A result callback.
package i3;

public interface k_2<R> {
    void j(R result);
}

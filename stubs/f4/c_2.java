// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// The map: markers, circles, camera, type, traffic and my-location, with its UI settings.
package f4;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /** Camera-idle listener. */
    public interface a_2 {
        void Q();
    }

    /** Marker-click listener. */
    public interface b_2 {
        boolean o(h4.d_2 marker);
    }

    /** UI settings: each switch by its letter. */
    public static class UiSettings {
        public boolean compass = true, myLocationButton = true, zoomControls, rotateGestures = true;

        public void b(boolean on) {
            compass = on;
        }

        public void c(boolean on) {
            rotateGestures = on;
        }

        public void d(boolean on) {
            zoomControls = on;
        }

        public void e(boolean on) {
            myLocationButton = on;
        }
    }

    public final List<h4.d_2> markers = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    public int mapType = 1;
    public boolean myLocation, traffic;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private final UiSettings uiSettings = new UiSettings();
    private a_2 cameraIdleListener;
    private b_2 markerClickListener;

    public void a(CircleOptions circle) {
        circles.add(circle);
    }

    public h4.d_2 b(MarkerOptions options) {
        h4.d_2 marker = new h4.d_2(options);
        markers.add(marker);
        return marker;
    }

    /** Animates the camera; the stand-in moves at once and then reports the camera idle. */
    public void c(f4.a_2 update) {
        h(update);
    }

    public void d() {
        markers.clear();
        circles.clear();
    }

    public CameraPosition e() {
        return camera;
    }

    /** Stops a camera animation; the stand-in has none running. */
    public void f() {
    }

    public UiSettings g() {
        return uiSettings;
    }

    public void h(f4.a_2 update) {
        camera = update.applyTo(camera);
        if (cameraIdleListener != null) cameraIdleListener.Q();
    }

    public void i(int type) {
        mapType = type;
    }

    public void j(boolean on) {
        myLocation = on;
    }

    public void k(a_2 listener) {
        cameraIdleListener = listener;
    }

    public void l(b_2 listener) {
        markerClickListener = listener;
    }

    public void m(boolean on) {
        traffic = on;
    }

    /** What a tap on a marker does. */
    public boolean click(h4.d_2 marker) {
        return markerClickListener != null && markerClickListener.o(marker);
    }
}

/*
 * Gets a single location fix for a caller, from whichever enabled provider reports first, with a
 * fallback after five seconds. requestLocation registers gpsListener and/or networkListener and
 * starts a Timer that runs TimeoutTask; whichever of these first claims the reported flag delivers
 * the result, and the listeners remove both listener registrations. On timeout the newer
 * last-known fix of the enabled providers is reported, or null if there is none. The callback can
 * therefore run on the looper thread that called requestLocation or on the timer's thread.
 */
package norriren.satellite.finder.dishpointer.comptech.alititude;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationFinder {

    LocationManager locationManager;
    Timer timer;
    LocationCallback callback;
    boolean gpsEnabled = false;
    /** Set by the first result, so an update and the timeout that run at once report only one. */
    final AtomicBoolean reported = new AtomicBoolean();


    LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // getAndSet returns the previous value, so only the first caller goes on; the timer is
            // cancelled before the callback so the timeout cannot also run.
            if (reported.getAndSet(true)) return;
            timer.cancel();
            callback.onLocationResult(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (reported.getAndSet(true)) return;
            timer.cancel();
            callback.onLocationResult(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    boolean networkEnabled = false;

    public boolean requestLocation(Context context, LocationCallback callback) {
        this.callback = callback;
        // Cleared so the same finder can report again on a later request.
        reported.set(false);
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        // Both flags are kept for TimeoutTask, which reads last-known fixes only from providers
        // that were on here.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        //don't start listeners if no provider is enabled
        if (!gpsEnabled && !networkEnabled)
            return false;

        if (gpsEnabled)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        if (networkEnabled)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
        timer = new Timer();
        // 5000 ms is how long the listeners get before the fallback runs.
        timer.schedule(new TimeoutTask(), 5000);

        return true;
    }

    class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            if (reported.getAndSet(true)) return;

            // The listeners are removed first so no live update arrives after the fallback is
            // reported.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            Location gpsLocation = null;
            Location networkLocation = null;
            if (gpsEnabled)
                gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (networkEnabled)
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            //if there are both values use the latest one
            if (gpsLocation != null && networkLocation != null) {
                // Location times are in milliseconds: a GPS time of 1000 and a network time of
                // 2000 pick the network fix, and equal times also pick the network fix.
                if (gpsLocation.getTime() > networkLocation.getTime())
                    callback.onLocationResult(gpsLocation);
                else
                    callback.onLocationResult(networkLocation);
                return;
            }

            if (gpsLocation != null) {
                callback.onLocationResult(gpsLocation);
                return;
            }
            if (networkLocation != null) {
                callback.onLocationResult(networkLocation);
                return;
            }
            callback.onLocationResult(null);


        }
    }

    /**
     * Receives exactly one result per successful requestLocation; null means no fix was found.
     */
    public static abstract class LocationCallback {
        public abstract void onLocationResult(Location location);
    }
}

// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// Location services: a the API, b the fused provider, d the settings check (status 0 when a
// provider is on, else 6).
package c4;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import i3.f_2;
import i3.k_2;

public class e_2 {
    public static final Api a = new Api();
    public static final Fused b = new Fused();
    public static final Settings d = new Settings();
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    static LocationManager manager(f_2 client) {
        return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
    }

    static boolean anyProviderOn(f_2 client) {
        for (String provider : PROVIDERS) {
            if (manager(client).isProviderEnabled(provider)) return true;
        }
        return false;
    }

    public static class Fused {
        /** Location availability. */
        public LocationAvailability a(f_2 client) {
            return new LocationAvailability(anyProviderOn(client));
        }

        /** The newest last known location of the providers, or null. */
        public Location d(f_2 client) {
            Location newest = null;
            for (String provider : PROVIDERS) {
                try {
                    Location last = manager(client).getLastKnownLocation(provider);
                    if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
                } catch (SecurityException ignored) {
                }
            }
            return newest;
        }

        /** Asks each enabled provider for updates at the request's interval. */
        public void c(f_2 client, LocationRequest request, d_2 listener) {
            for (String provider : PROVIDERS) {
                if (manager(client).isProviderEnabled(provider)) {
                    manager(client).requestLocationUpdates(provider, request.interval, 0, listener::onLocationChanged);
                }
            }
        }
    }

    public static class Settings {
        public Pending<LocationSettingsResult> a(f_2 client, LocationSettingsRequest request) {
            return new Pending<>(new LocationSettingsResult(new Status(anyProviderOn(client) ? 0 : 6)));
        }
    }

    /** A pending result: c hands it to the callback. */
    public static class Pending<R> {
        private final R result;

        Pending(R result) {
            this.result = result;
        }

        public void c(k_2<R> callback) {
            callback.j(result);
        }
    }
}

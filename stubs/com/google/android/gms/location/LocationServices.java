// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// Location services: the API, the fused provider, and the settings check (status 0 when a
// provider is on, else 6).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
    }

    static boolean anyProviderOn(GoogleApiClient client) {
        for (String provider : PROVIDERS) {
            if (manager(client).isProviderEnabled(provider)) return true;
        }
        return false;
    }

    public static class FusedLocationProviderApi {
        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            return new LocationAvailability(anyProviderOn(client));
        }

        /** The newest last known location of the providers, or null. */
        public Location getLastLocation(GoogleApiClient client) {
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
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            for (String provider : PROVIDERS) {
                if (manager(client).isProviderEnabled(provider)) {
                    // Only the interval is used; priority and fastest interval are ignored, and a
                    // provider turned on later is never asked.
                    manager(client).requestLocationUpdates(provider, request.interval, 0, listener::onLocationChanged);
                }
            }
        }
    }

    public static class SettingsApi {
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // The request's contents are ignored; only GPS or network being on counts.
            return new PendingResult<>(new LocationSettingsResult(new Status(anyProviderOn(client) ? 0 : 6)));
        }
    }
}

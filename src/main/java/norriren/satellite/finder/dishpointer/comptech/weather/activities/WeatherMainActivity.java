/*
 * Shows the device's last known coordinates and the current weather there. onCreate binds the
 * three text views and the back button, then picks a last known location. When one exists, it
 * shows the coordinates and starts an asynchronous weather request whose callback fills in the
 * temperature and description on the UI thread. Without a location no request is made.
 */
package norriren.satellite.finder.dishpointer.comptech.weather.activities;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

import app.base.BaseActivity;
import norriren.satellite.finder.dishpointer.comptech.R;
import norriren.satellite.finder.dishpointer.comptech.weather.WeatherResponse;
import norriren.satellite.finder.dishpointer.comptech.weather.WeatherService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The weather where the device is, from the weather service.
 */
public class WeatherMainActivity extends BaseActivity {
    private TextView placeText;
    private TextView temperatureText;
    private TextView descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        placeText = findViewById(R.id.weather_place);
        temperatureText = findViewById(R.id.weather_temperature);
        descriptionText = findViewById(R.id.weather_description);
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());

        Location location = lastLocation();
        if (location == null) {
            placeText.setText(R.string.weather_no_location);
            // Returning here leaves the temperature and description unset.
            return;
        }
        // Three decimals, with Locale.US so the decimal separator is always a dot.
        placeText.setText(String.format(Locale.US, "%.3f, %.3f", location.getLatitude(), location.getLongitude()));
        WeatherService.create().current(location.getLatitude(), location.getLongitude()).enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                // A non-2xx answer is treated like a missing body, so both end on the unavailable
                // message.
                WeatherResponse weather = response.isSuccessful() ? response.body() : null;
                runOnUiThread(() -> {
                    if (weather != null) {
                        // One decimal, for example 21.46 shows as 21.5°C.
                        temperatureText.setText(String.format(Locale.US, "%.1f°C", weather.temperature));
                        descriptionText.setText(weather.description);
                    } else {
                        descriptionText.setText(R.string.weather_unavailable);
                    }
                });
            }

            @Override
            public void onFailure(Call<WeatherResponse> call, Throwable t) {
                // A network or parsing failure shows the same message and leaves the temperature
                // text untouched.
                runOnUiThread(() -> descriptionText.setText(R.string.weather_unavailable));
            }
        });
    }

    /**
     * Prefers the GPS fix and falls back to the network provider, through the inherited
     * locationManager. A missing location permission surfaces as SecurityException and is reported
     * as no location.
     */
    private Location lastLocation() {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}

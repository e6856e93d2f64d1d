/*
 * Declares one Retrofit GET call and a factory that builds a Gson-backed client for it.
 */
package norriren.satellite.finder.dishpointer.comptech.weather;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather service: the current weather at a place. Its address is the system property
 * weather.base.url, the service's own address by default.
 */
public interface WeatherService {
    /**
     * Resolved against the base address, with the coordinates added as the lat and lon query
     * parameters.
     */
    @GET("weather")
    Call<WeatherResponse> current(@Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * Builds a fresh Retrofit on every call and reads the property at that moment. Retrofit
     * rejects a base address that does not end in a slash.
     */
    static WeatherService create() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.base.url", "https://weather.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherService.class);
    }
}

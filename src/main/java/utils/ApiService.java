/*
 * Retrofit interface with one GET to the elevation path. The caller formats the place as a single
 * "lat,lng" string, which is sent as the locations query parameter.
 */
package utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The elevation service: the heights in metres of the places given as "lat,lng".
 */
public interface ApiService {
    @GET("elevation")
    Call<ElevationResponse> getElevation(@Query("locations") String latLng);
}

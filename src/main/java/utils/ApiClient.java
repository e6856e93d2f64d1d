package utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The elevation service's client. Its address is the system property elevation.base.url, the
 * service's own address by default.
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("elevation.base.url", "https://elevation.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

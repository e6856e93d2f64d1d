/*
 * Lazily builds and caches one Gson-backed Retrofit for the elevation service, reached through the
 * single eagerly created INSTANCE.
 */
package utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The elevation service's client. Its address is the system property elevation.base.url, the
 * service's own address by default.
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Guarded by the synchronized getClient; null until the first call.
     */
    private Retrofit client;

    private ApiClient() {
    }

    /** One client per address; a changed setting gets a new one. */
    public synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("elevation.base.url", "https://elevation.example/api/");
        // The property is read on every call, so a changed value replaces the cached client, while
        // callers already holding the old client keep using it. Synchronization keeps two threads
        // from building at once.
        if (client == null || !client.baseUrl().toString().equals(baseUrl)) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return client;
    }
}

// Stand-in for Volley (not served as a jar): start() begins a dispatcher thread that runs each GET
// with HttpURLConnection and answers on the main thread, then reports the request as finished
// (event 5); stop() ends the dispatcher.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    public static final int REQUEST_FINISHED = 5;

    public interface RequestEventListener {
        void onRequestEvent(Request<?> request, int event);
    }

    private final Cache cache = new Cache();
    private final List<RequestEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService dispatcher;

    public Cache getCache() {
        return cache;
    }

    public void addRequestEventListener(RequestEventListener listener) {
        listeners.add(listener);
    }

    public void start() {
        stop();
        dispatcher = Executors.newSingleThreadExecutor(task -> new Thread(task, "Volley dispatcher"));
    }

    public void stop() {
        if (dispatcher != null) dispatcher.shutdown();
    }

    public <T> Request<T> add(Request<T> request) {
        // Before start() there is no dispatcher, so add throws here, where Volley holds requests
        // until start.
        dispatcher.execute(() -> {
            try {
                // Every request goes out as a plain GET whatever its method, and its body is
                // always cached.
                byte[] body = fetch(request.getUrl());
                cache.put(request.getUrl(), body);
                T parsed = request.parseResponse(body);
                mainHandler.post(() -> {
                    request.deliverResponse(parsed);
                    finished(request);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    request.deliverError(new VolleyError(e.getMessage(), e));
                    finished(request);
                });
            }
        });
        return request;
    }

    private void finished(Request<?> request) {
        for (RequestEventListener listener : listeners) listener.onRequestEvent(request, REQUEST_FINISHED);
    }

    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second timeouts with no retry, where Volley's default policy waits 2.5 seconds and
        // retries once.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}

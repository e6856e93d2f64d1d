/*
 * Robolectric tests of the RemoteConfig singleton: fetching values from the server opened in the
 * test, keeping them in preferences, and ignoring input that does not yield a full set. Both tests
 * share the same instance.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import norriren.satellite.finder.dishpointer.comptech.Looping;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RemoteConfig config = RemoteConfig.getInstance();

    /**
     * Snapshot of the live threads whose names start with Volley.
     */
    private static Set<Thread> volleyThreads() {
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(thread -> !thread.getName().startsWith("Volley"));
        return threads;
    }

    @Test
    public void requestStoresTheServedValues() throws Exception {
        Set<Thread> before = volleyThreads();
        try (StandInServer server = new StandInServer().use()) {
            config.requestRemoteConfig(context);
            // The request is asynchronous, so the test polls until the served side-loaded value
            // arrives; a false result from idleUntil fails the test.
            assertTrue(Looping.idleUntil(() -> config.getSideLoaded() == 1));
        }
        // The finished request's queue lets its threads go.
        Set<Thread> queueThreads = volleyThreads();
        // Threads that existed before the request are removed, so only the ones started for it
        // have to end.
        queueThreads.removeAll(before);
        assertTrue(Looping.idleUntil(() -> queueThreads.stream().noneMatch(Thread::isAlive)));
        assertEquals(2, (int) config.getInterstitialLoad());
        assertEquals(4, (int) config.getInterstitialShow());
        assertEquals(3, (int) config.getBannerSize());
        assertEquals(3, (int) config.getNativeSize());
        assertEquals(20, (int) config.getVersionCode());

        // Reloading from preferences still yields the fetched value, which shows it was stored and
        // not only held in memory.
        RemoteConfig.getInstance().loadSavedConfig(context);
        assertEquals(2, (int) config.getInterstitialLoad());
    }

    @Test
    public void defaultsHoldAndIncompleteJsonChangesNothing() {
        config.loadSavedConfig(context);
        assertEquals(4, (int) config.getBannerSize());
        assertEquals(3, (int) config.getInterstitialShow());
        assertEquals(20, (int) config.getVersionCode());

        // This payload has five keys, yet banner size stays 4, so parseAndStoreConfig stores
        // nothing from it. The unparsable string must neither throw nor change any value.
        config.parseAndStoreConfig(context, "{\"INTERSTITIAL_LOAD\":1,\"INTERSTITIAL_SHOW\":1,\"BANNER_S\":1,\"NATIVE_S\":1,\"VERSION_CODE\":30}");
        config.parseAndStoreConfig(context, "not json");
        assertEquals(4, (int) config.getBannerSize());
        // getInt's fallback is also 4, so this passes whether the key is absent or stored as 4.
        assertEquals(4, context.getSharedPreferences("remote_gps", Context.MODE_PRIVATE).getInt("BANNER_S", 4));
    }
}

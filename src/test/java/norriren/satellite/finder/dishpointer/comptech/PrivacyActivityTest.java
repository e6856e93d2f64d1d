/*
 * Opens the privacy screen under Robolectric and checks that its WebView was pointed at the
 * bundled privacy_policy_new.html asset, that the asset itself holds a privacy heading, and that
 * the back control finishes the activity.
 */
package norriren.satellite.finder.dishpointer.comptech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Test
    public void loadsTheBundledPageAndBackFinishes() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy_policy_new.html", shadowOf(webView).getLastLoadedUrl());
        // Reading the asset through the activity's own AssetManager makes a missing or renamed
        // file fail here, not show up later as a blank page.
        try (InputStream page = activity.getAssets().open("privacy_policy_new.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that the first activity start saves the device language as a language index, and that
 * later starts keep that saved choice even after the device locale changes. The default locale is
 * captured when the test object is built and restored after the test.
 */
package app.base;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import norriren.satellite.finder.dishpointer.comptech.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void deviceLanguageIsSavedOnceThenApplied() {
        Locale.setDefault(Locale.FRENCH);
        PrivacyActivity first = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // French maps to index 2 on the first start.
        assertEquals(2, AppSettings.getInstance(first).getLanguageIndex());

        Locale.setDefault(Locale.GERMAN);
        PrivacyActivity second = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Still 2 under a German default, and the resources use French, so the saved index wins
        // over the new device locale.
        assertEquals(2, AppSettings.getInstance(second).getLanguageIndex());
        assertEquals("fr", second.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}

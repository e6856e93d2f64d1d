/*
 * Checks all seven satellite channel sections through one table. Each Sat entry names a menu
 * button, the list, search and detail activities, and one known channel with its row and the texts
 * its detail must show. Every test loops over SATELLITES, so a further satellite needs only a new
 * entry here. Billing is forced through BillingStore.answerPaidForTest, and the After hook resets
 * it to unpaid so the paid menu path cannot carry into later tests.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.AdSettings;
import billing.BillingStore;
import norriren.satellite.finder.dishpointer.comptech.R;
import norriren.satellite.finder.dishpointer.comptech.frequency.astraset.Data_TV_Radio_astra;
import norriren.satellite.finder.dishpointer.comptech.frequency.astraset.Search_TV_astra;
import norriren.satellite.finder.dishpointer.comptech.frequency.astraset.TV_astra;
import norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty.Data_TV_Radio_astratwenty;
import norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty.Search_TV_astratwenty;
import norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty.TV_astratwenty;
import norriren.satellite.finder.dishpointer.comptech.frequency.eshailSat.Data_TV_RadioEshailSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.eshailSat.TVEshailSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W.Data_TV_RadioEutelSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W.Search_TVEutelSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W.TVEutelSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.hotbird.Data_TV_Radio_hotbird;
import norriren.satellite.finder.dishpointer.comptech.frequency.hotbird.Search_TV_hotbird;
import norriren.satellite.finder.dishpointer.comptech.frequency.hotbird.TVHotbird;
import norriren.satellite.finder.dishpointer.comptech.frequency.nailset.Data_TV_Radio_nilesat;
import norriren.satellite.finder.dishpointer.comptech.frequency.nailset.Search_TV_nilesat;
import norriren.satellite.finder.dishpointer.comptech.frequency.nailset.TV_nilesat;
import norriren.satellite.finder.dishpointer.comptech.frequency.turkSat.Data_TV_RadioTurkSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.turkSat.Search_TVTurkSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.turkSat.TVTurkSat;

@RunWith(RobolectricTestRunner.class)
public class FrequencyScreensTest {
    /** One satellite's screens, a channel of its list (row, name, frequency, polarization) and what its detail shows fourth. */
    static final class Sat {
        final int button;
        final Class<? extends Activity> list, search, detail;
        /**
         * row is the zero-based position of the channel in the list's RecyclerView, and also the
         * index the detail screen is opened with.
         */
        final int row;
        /**
         * fourth is what the detail's fourth field shows for that channel: a symbol rate such as
         * SR 27500 for most, the word Vertical for some.
         */
        final String name, frequency, pol, fourth;

        Sat(int button, Class<? extends Activity> list, Class<? extends Activity> search, Class<? extends Activity> detail,
            int row, String name, String frequency, String pol, String fourth) {
            this.button = button;
            this.list = list;
            this.search = search;
            this.detail = detail;
            this.row = row;
            this.name = name;
            this.frequency = frequency;
            this.pol = pol;
            this.fourth = fourth;
        }
    }

    static final Sat[] SATELLITES = {
            new Sat(R.id.astra_set, TV_astra.class, Search_TV_astra.class, Data_TV_Radio_astra.class, 7, "Das Erste", "11837", "H", "SR 27500"),
            new Sat(R.id.astra_twenty, TV_astratwenty.class, Search_TV_astratwenty.class, Data_TV_Radio_astratwenty.class, 6, "BBC NEWS", "11954", "H", "SR 27500"),
            new Sat(R.id.nail_set, TV_nilesat.class, Search_TV_nilesat.class, Data_TV_Radio_nilesat.class, 1, "Du", "11785", "V", "Vertical"),
            new Sat(R.id.hotbird_set, TVHotbird.class, Search_TV_hotbird.class, Data_TV_Radio_hotbird.class, 0, "BBC World News", "12596", "V", "SR 27500"),
            new Sat(R.id.turkSat, TVTurkSat.class, Search_TVTurkSat.class, Data_TV_RadioTurkSat.class, 4, "TRT HD", "12688", "V", "Vertical"),
            new Sat(R.id.eshailSat, TVEshailSat.class, eshaildata.SearchTVEshailSat.class, Data_TV_RadioEshailSat.class, 1, "Al Jazeera English", "11604", "H", "SR 27500"),
            new Sat(R.id.eutelSat_W, TVEutelSat.class, Search_TVEutelSat.class, Data_TV_RadioEutelSat.class, 4, "Aljazeera", "12521", "H", "SR 27500"),
    };

    @After
    public void answerUnpaid() {
        BillingStore.answerPaidForTest(false);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that a click has not started
        // anything yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachMenuButtonOpensItsSatellitesList() {
        MainActivityFrequency menu = Robolectric.buildActivity(MainActivityFrequency.class).setup().get();
        for (Sat sat : SATELLITES) {
            menu.findViewById(sat.button).performClick();
            // While unpaid, a menu click starts nothing at once; the list opens only after the
            // main looper runs the work the click posted.
            assertNull(nextStarted(menu));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sat.list.getName(), nextStarted(menu));
        }

        // Once paid, and after the purchase has settled, the same click opens the list immediately
        // and the progress layout stays gone.
        BillingStore.answerPaidForTest(true);
        new AdSettings(menu).purchase(menu, "remove_ads_gps");
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.astra_set).performClick();
        assertEquals(TV_astra.class.getName(), nextStarted(menu));
        assertEquals(View.GONE, menu.findViewById(R.id.progress_lay).getVisibility());
    }

    @Test
    public void eachListShowsItsChannelsAndOpensTheirDetails() {
        for (Sat sat : SATELLITES) {
            Activity list = Robolectric.buildActivity(sat.list).setup().get();
            RecyclerView rows = list.findViewById(R.id.listView);
            // getChildAt reads laid-out rows, and every index used, at most 7, is among the rows
            // the RecyclerView lays out during setup.
            ViewGroup row = (ViewGroup) rows.getChildAt(sat.row);
            assertEquals(sat.name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(sat.frequency, ((TextView) row.findViewById(R.id.tv_frequency)).getText().toString());
            assertEquals(sat.pol, ((TextView) row.findViewById(R.id.tv_pol)).getText().toString());

            // The row click starts the detail activity; building the detail from that very intent
            // checks the index it carries.
            row.performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(sat.detail.getName(), open.getComponent().getClassName());
            Activity detail = Robolectric.buildActivity(sat.detail, open).setup().get();
            assertEquals(sat.name, text(detail, R.id.editText1));
            assertEquals(sat.frequency, text(detail, R.id.editText2));
            assertEquals(sat.pol, text(detail, R.id.editText3));
            // The assert message names the list class, since the fourth field differs between
            // satellites.
            assertEquals(sat.list.getSimpleName(), sat.fourth, text(detail, R.id.editText4));

            // Each list's search control must open that satellite's own search activity.
            list.findViewById(R.id.search).performClick();
            assertEquals(sat.search.getName(), nextStarted(list));
        }
    }

    @Test
    public void searchOpensTheNamedChannelInAnyCaseOrSaysItIsNotThere() {
        for (Sat sat : SATELLITES) {
            var controller = Robolectric.buildActivity(sat.search).setup();
            // newIntent delivers ACTION_SEARCH to the running search screen, and the upper-cased
            // query shows that matching ignores case.
            controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, sat.name.toUpperCase()));
            Intent open = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(sat.detail.getName(), open.getComponent().getClassName());
            // The detail must be opened with the channel's row as the Name_Key_Foot_Print extra.
            assertEquals(sat.row, open.getIntExtra("Name_Key_Foot_Print", -1));

            controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "No Such Channel"));
            // An unknown name starts nothing and leaves a non-empty message in show_mess_tv1; the
            // assert message names the search class.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            assertEquals(sat.search.getSimpleName(), false, text(controller.get(), R.id.show_mess_tv1).isEmpty());
        }
    }

    @Test
    public void detailWithoutAnIndexShowsRowTwo() {
        for (Sat sat : SATELLITES) {
            Activity list = Robolectric.buildActivity(sat.list).setup().get();
            // Row 2's name is read from the list first. A detail started with no extras must show
            // that same channel, so row 2 is its default.
            String rowTwo = ((TextView) ((RecyclerView) list.findViewById(R.id.listView)).getChildAt(2).findViewById(R.id.tv_name)).getText().toString();
            Activity detail = Robolectric.buildActivity(sat.detail).setup().get();
            assertEquals(rowTwo, text(detail, R.id.editText1));
        }
    }
}

/*
 * Searches TurkSat channel names and opens Data_TV_RadioTurkSat on an exact, case-insensitive
 * match. onCreate links the SearchView to this activity's searchable configuration. Typed queries
 * then come back through onNewIntent as ACTION_SEARCH with the SearchManager.QUERY extra. Picked
 * suggestions come back as ACTION_VIEW with a content URI, whose text readQueryFromIntent fetches.
 * Either way the text goes to searchChannel, which starts the detail screen with the matching
 * index or writes a not-found message.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.turkSat;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import app.polarization2.TurkSatChannelData;
import norriren.satellite.finder.dishpointer.comptech.R;

public class Search_TVTurkSat extends androidx.appcompat.app.AppCompatActivity {
    protected TurkSatChannelData channelData = new TurkSatChannelData();

    /**
     * Compares the query against every TurkSat name and keeps going after a hit, so each duplicate
     * name starts its own detail screen. A query "xyz" matching "XYZ" at index 3 opens key 3. A
     * null query or no match shows the not-found message instead.
     */
    private void searchChannel(String query) {
        Boolean channelExists = false;
        if (query != null) {
            for (int Count = 0; Count < channelData.channelNames.length; Count++) {
                if (query.equalsIgnoreCase(channelData.channelNames[Count])) {
                    openDataScreen(Count);
                    channelExists = true;
                }
            }
        }
        if (!channelExists) {
            TextView messageTV = (TextView) findViewById(R.id.show_mess_tv1);
            messageTV.setText(R.string.show_message_channel_not_exit);
        }
    }

    // Looks up the text of the picked search suggestion from the content provider.
    private String readQueryFromIntent(Intent intent) {
        Uri intentData = intent.getData();
        // The suggestion's _id comes from the last path segment of the URI and is passed as a
        // bound argument, not joined into the selection text.
        String selection = " _id LIKE ?";
        String[] selectionArgs = {intentData.getLastPathSegment()};
        Cursor cursor = getContentResolver().query(intentData, new String[]{"tv"}, selection, selectionArgs, null);
        cursor.moveToFirst();
        // Reads the value at result column position 1, looked up through its column name.
        int column = cursor.getColumnIndexOrThrow(cursor.getColumnName(1));
        String query = cursor.getString(column);
        cursor.close();
        return query;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = (SearchView) findViewById(R.id.searcht_tv);
        ComponentName component = getComponentName();
        // The configuration found for this component lets the SearchView route submitted text and
        // suggestion clicks back here.
        SearchableInfo info = searchManager.getSearchableInfo(component);
        searchView.setSearchableInfo(info);
    }

    public void openDataScreen(int value) {
        Intent intent = new Intent(Search_TVTurkSat.this, Data_TV_RadioTurkSat.class);
        intent.putExtra("Name_Key_Foot_Print", value);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tv_frequency);
        setupSearchView();
    }

    /**
     * Only intents delivered to a running instance are searched; the intent that first creates the
     * activity is not read. VIEW and SEARCH are handled, and other actions are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String query;
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            query = readQueryFromIntent(intent);
            searchChannel(query);
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            searchChannel(query);
        }
    }
}

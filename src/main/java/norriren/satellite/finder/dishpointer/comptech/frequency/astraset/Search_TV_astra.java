/*
 * Search screen for the Astra channel list. The SearchView is bound to this activity's searchable
 * configuration, and queries arrive through onNewIntent either as typed text or as a data URI
 * looked up through the content resolver. searchChannel compares the query case-insensitively
 * against every channel name. It opens the detail screen at each matching index, or shows a
 * not-found message.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astraset;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tables.FrequencyTable;

import norriren.satellite.finder.dishpointer.comptech.R;

public class Search_TV_astra extends AppCompatActivity {
    protected FrequencyTable channelData = new FrequencyTable();

    /**
     * There is no break on a match, so duplicate names open one detail screen per match. A query
     * "bbc" matches a name "BBC" at index i and sends i.
     */
    private void searchChannel(String channelName) {
        boolean found = false;
        if (channelName != null) {
            int i = 0;
            while (true) {
                String[] channelNames = this.channelData.names;
                if (channelNames.length <= i) {
                    break;
                } else if (channelName.equalsIgnoreCase(channelNames[i])) {
                    openDataActivity(i);
                    found = true;
                }
                i++;
            }
        }
        // A null query also ends here and shows the not-found message.
        if (!found) {
            ((TextView) findViewById(R.id.show_mess_tv1)).setText(R.string.show_message_channel_not_exit_astra);
        }
    }

    private String getQueryFromUri(Intent intent) {
        Uri data = intent.getData();
        // The URI's last path segment is used as the _id value to look up.
        String[] selectionArgs = {data.getLastPathSegment()};
        Cursor cursor = getContentResolver().query(data, new String[]{"tv"}, " _id LIKE ?", selectionArgs, null);
        cursor.moveToFirst();
        // Only the first row of the result is read, and the cursor is closed before returning.
        String query = cursor.getString(cursor.getColumnIndexOrThrow(cursor.getColumnName(1)));
        cursor.close();
        return query;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupSearchView() {
        ((SearchView) findViewById(R.id.searcht_tv)).setSearchableInfo(((SearchManager) getSystemService(SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
    }

    public void openDataActivity(int i) {
        Intent intent = new Intent(this, Data_TV_Radio_astra.class);
        intent.putExtra("Name_Key_Foot_Print", i);
        startActivity(intent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tv_frequency);
        setupSearchView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ACTION_VIEW carries a data URI that is looked up first, while ACTION_SEARCH carries the
        // typed text in SearchManager.QUERY. Any other action is ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            searchChannel(getQueryFromUri(intent));
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            searchChannel(intent.getStringExtra(SearchManager.QUERY));
        }
    }
}

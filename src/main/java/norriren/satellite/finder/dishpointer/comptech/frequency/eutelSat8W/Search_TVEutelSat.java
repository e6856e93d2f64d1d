/*
 * Looks a channel up by its exact name and opens its detail screen. onCreate links the search
 * widget to the system SearchManager. The query then returns through onNewIntent, either as typed
 * text under ACTION_SEARCH or as a suggestion URI under ACTION_VIEW that is resolved through a
 * content provider. The name is matched case-insensitively against the channel table, and each
 * match's position goes to the detail activity under the same extra key the list adapter uses.
 * With no match, a message is shown instead.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import norriren.satellite.finder.dishpointer.comptech.R;

public class Search_TVEutelSat extends AppCompatActivity {


    protected polarization2.EutelSat8WChannels channels = new polarization2.EutelSat8WChannels();
    private AdView adView;

    /**
     * Scans every name without stopping at the first hit, so duplicate names launch one detail
     * activity per match. A null name skips the scan and falls through to the not-found message.
     */
    private void selectChannelByName(String name) {
        Boolean channelExists = false;

        if (name != null) {
            for (int i = 0; i < channels.channelNames.length; i++) {
                if (name.equalsIgnoreCase(channels.channelNames[i])) {
                    openChannel(i);
                    channelExists = true;
                }
            } // - for loop through channel name array
        } // - if user input stream name is not null
        if (channelExists == false) {
                TextView messShow = (TextView) this.findViewById(R.id.show_mess_tv1);
                messShow.setText(R.string.show_message_channel_not_exit);
        }

    }

    private String readQueryFromUri(Intent intent) {
        ContentResolver contentResolver = getContentResolver();
        Uri dataUri = intent.getData();
        // The URI's last path segment becomes the single argument to the "_id LIKE ?" selection.
        String query = dataUri.getLastPathSegment();
        String[] selectionArgs = {query};

        String[] projection = {
                "tv"
        };

        Cursor cursor = contentResolver.query(dataUri, projection, " _id LIKE ?", selectionArgs, null);
        cursor.moveToFirst();

        // Reads column 1 of the first row, whatever its name, by turning its name back into an
        // index; that string is returned as the channel name to match.
        int stringColumnIndex = cursor.getColumnIndexOrThrow(cursor.getColumnName(1));
        String name = cursor.getString(stringColumnIndex);
        cursor.close();

        return name;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupSearchView() {
        // Links the widget to this activity's searchable configuration, so submitted queries and
        // picked suggestions arrive as intents for this component.
        SearchView search = (SearchView) findViewById(R.id.searcht_tv);
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        search.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
    }


    public void openChannel(int chanPosition) {

        Intent intent = new Intent(this, Data_TV_RadioEutelSat.class);

        // the key carries the channel's position in the channel arrays
        intent.putExtra("Name_Key_Foot_Print", chanPosition);

        startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.search_tv_frequency);

        setupSearchView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only VIEW and SEARCH give a query; any other action returns before the lookup and leaves
        // the message view untouched.
        String query = null;

        String accessAction = intent.getAction();

        if (Intent.ACTION_VIEW.equals(accessAction)) {
            query = readQueryFromUri(intent);
        } else if (Intent.ACTION_SEARCH.equals(accessAction)) {
            query = intent.getStringExtra(SearchManager.QUERY);
        } else {
            return;
        }

        selectChannelByName(query);
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pauses and resumed after it resumes; both steps
        // are skipped while adView is null.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}

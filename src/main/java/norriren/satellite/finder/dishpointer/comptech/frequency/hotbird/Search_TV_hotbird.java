/*
 * Searches the channel table by name and opens the matching detail screen. onCreate attaches the
 * search widget to the system searchable configuration. Queries return in onNewIntent as
 * ACTION_SEARCH text or as an ACTION_VIEW suggestion URI resolved through a content provider. A
 * case-insensitive exact match sends each matching position to the detail activity; when none
 * matches, a not-found message appears.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.hotbird;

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

import norriren.satellite.finder.dishpointer.comptech.R;

public class Search_TV_hotbird extends AppCompatActivity {

    protected app.polarization.HotbirdChannels channels = new app.polarization.HotbirdChannels();


    /**
     * The loop continues after a match, so duplicate names open one detail activity each. A null
     * name skips the loop and shows the not-found message.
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

    private String readQueryFromUri(Intent queryIntent) {
        ContentResolver cr = getContentResolver();
        Uri uri = queryIntent.getData();
        // The last path segment of the suggestion URI fills the one placeholder in the "_id LIKE
        // ?" selection.
        String query = uri.getLastPathSegment();
        String[] search = new String[1];
        search[0] = query;

        String[] sugnames = {
                "tv"
        };

        Cursor c = cr.query(uri, sugnames, " _id LIKE ?", search, null);
        c.moveToFirst();
        // Takes the first row's second column (index 1), mapping its name back to an index, and
        // returns that value as the channel name.
        int index = c.getColumnIndexOrThrow(c.getColumnName(1));
        String name = c.getString(index);
        c.close();

        return name;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupSearchView() {
        SearchView sv = (SearchView) this.findViewById(R.id.searcht_tv);

        SearchManager manager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        // Registers this activity's searchable info on the widget, so queries and chosen
        // suggestions come back here as intents.
        sv.setSearchableInfo(manager.getSearchableInfo(this.getComponentName()));
    }


    public void openChannel(int chanPosition) {

        Intent intent = new Intent(this, Data_TV_Radio_hotbird.class);

        // the key carries the channel's position in the channel arrays
        intent.putExtra("Name_Key_Foot_Print", chanPosition);

        this.startActivity(intent);

    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.search_tv_frequency);

        setupSearchView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String accessAction = intent.getAction();
        // Each branch does its own lookup; an intent with any other action is ignored and leaves
        // the message view as it was.
        if (Intent.ACTION_VIEW.equals(accessAction)) {

            String query = readQueryFromUri(intent);
            selectChannelByName(query);
        } else if (Intent.ACTION_SEARCH.equals(accessAction)) {

            String query = intent.getStringExtra(SearchManager.QUERY);
            selectChannelByName(query);
        }
    }

}

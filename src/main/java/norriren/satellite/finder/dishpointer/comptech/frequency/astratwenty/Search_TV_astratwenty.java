/*
 * Lets the user look up a channel by its exact name and opens its detail screen. onCreate wires
 * the layout's SearchView to this activity's searchable configuration. Queries then arrive through
 * onNewIntent, either as typed text or as a clicked suggestion URI, and are reduced to a name.
 * That name is matched against the channel table ignoring case: a match starts the detail activity
 * with the table index, and no match shows a not-found message.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import polarization.ChannelTable;
import norriren.satellite.finder.dishpointer.comptech.R;

public class Search_TV_astratwenty extends AppCompatActivity {

    protected ChannelTable channelTable = new ChannelTable();

    /**
     * Compares the term with every channel name ignoring case. The loop does not stop at a match,
     * so each matching index starts its own detail screen. A null term, or no match at all, sets
     * the not-found text.
     */
    private void findSchannelWithSearchTerm(String mSearchTerm) {
        Boolean channelExists = false;
        if (mSearchTerm != null) {

            for (int mchannel = 0; mchannel < channelTable.names.length; mchannel++) {
                if (mSearchTerm.equalsIgnoreCase(channelTable.names[mchannel])) {
                    channelExists = true;
                    openChannel(mchannel);
                }
            }
        }
        if (!channelExists) {
            TextView newtimer = findViewById(R.id.show_mess_tv1);
            newtimer.setText(R.string.show_message_channel_not_exit);
        }
    }

    /** Reads the channel name for the URI of a clicked search suggestion */
    private String readChannelFromUri(Intent mIntent) {

        Uri data = mIntent.getData();
        String id = data.getLastPathSegment();
        String[] args = {id};
        // The last path segment of the suggestion URI serves as the row id and is matched with
        // LIKE against _id. The value is read from column position 1 of the first row, and the
        // cursor is closed before returning.
        Cursor mCursor = getContentResolver().query(data, new String[]{"tv"}, " _id LIKE ?",args, null);

        mCursor.moveToFirst();
        int index = mCursor.getColumnIndexOrThrow(mCursor.getColumnName(1));
        String name = mCursor.getString(index);
        mCursor.close();
        return name;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupSearchView() {
        SearchView mSearchView = findViewById(R.id.searcht_tv);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        ComponentName componentName = getComponentName();
        // The searchable configuration is looked up by this activity's own component name.
        SearchableInfo mSearchableInfo = searchManager.getSearchableInfo(componentName);
        mSearchView.setSearchableInfo(mSearchableInfo);
    }

    public void openChannel(int mChannelKey) {
        Intent intent = new Intent(this, Data_TV_Radio_astratwenty.class);
        intent.putExtra("Name_Key_Foot_Print", mChannelKey);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_tv_frequency);

    setupSearchView();

}

	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String mSearchTerm;
        // ACTION_VIEW carries a suggestion URI that is resolved through the content resolver,
        // while ACTION_SEARCH carries the typed text in the QUERY extra. Any other action returns
        // without searching.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mSearchTerm = readChannelFromUri(intent);
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            mSearchTerm = intent.getStringExtra(SearchManager.QUERY);
        } else {
            return;
        }
        findSchannelWithSearchTerm(mSearchTerm);
    }
}

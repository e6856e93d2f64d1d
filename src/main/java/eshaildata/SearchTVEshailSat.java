/*
 * A search screen over the names of a ChannelTable. onCreate connects the search view to the
 * platform's search service. Each search intent that reaches onNewIntent runs searchChannel, which
 * either opens the detail activity with the row index under Name_Key_Foot_Print or shows a
 * not-found message.
 */
package eshaildata;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import norriren.satellite.finder.dishpointer.comptech.R;
import norriren.satellite.finder.dishpointer.comptech.frequency.eshailSat.Data_TV_RadioEshailSat;

/**
 * The Es'hail channel search: a submitted name (any case) opens that channel's detail screen.
 */
public class SearchTVEshailSat extends AppCompatActivity {
    protected ChannelTable channelTable = new ChannelTable();

    private void searchChannel(String name) {
        boolean found = false;
        // A null query skips the loop and counts as not found. The loop does not stop at a match,
        // so a name listed twice would start the detail screen once for each row.
        for (int i = 0; name != null && i < channelTable.names.length; i++) {
            if (name.equalsIgnoreCase(channelTable.names[i])) {
                found = true;
                startActivity(new Intent(this, Data_TV_RadioEshailSat.class).putExtra("Name_Key_Foot_Print", i));
            }
        }
        // The message goes into the search layout's own text view and replaces any earlier text
        // there.
        if (!found) {
            ((TextView) findViewById(R.id.show_mess_tv1)).setText(R.string.show_message_channel_not_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tv_frequency);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        ((SearchView) findViewById(R.id.searcht_tv)).setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Other intents are ignored; the query text arrives in the SearchManager.QUERY extra.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            searchChannel(intent.getStringExtra(SearchManager.QUERY));
        }
    }
}

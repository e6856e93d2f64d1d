/*
 * Lists the Eshail channel table in a vertical RecyclerView through this package's adapter, which
 * opens the detail screen for a tapped row. The search view starts eshaildata.SearchTVEshailSat.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.eshailSat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eshaildata.ChannelTable;
import norriren.satellite.finder.dishpointer.comptech.R;

public class TVEshailSat extends AppCompatActivity {
	/**
	 * Created with the activity, before onCreate runs, and supplies the three arrays the adapter
	 * reads.
	 */
	public ChannelTable channelTable = new ChannelTable();
	RecyclerView recyclerView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_frequency);
		recyclerView = findViewById(R.id.listView);

		// The list's size does not depend on its content, so fixed size saves a full relayout when
		// items change.
		recyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		TvListAdapter tvListAdapter = new TvListAdapter(this, channelTable.names, channelTable.frequencies, channelTable.polarizations);
		recyclerView.setAdapter(tvListAdapter);

		View search = findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TVEshailSat.this, eshaildata.SearchTVEshailSat.class);
				startActivity(intent);
			}
		});
	}


}

/*
 * Shows the tuning details of one channel chosen by index. onCreate inflates the shared detail
 * layout and binds its text views. It then reads the index from the launch intent and copies the
 * name, frequency, polarization, symbol rate, FEC rate, PID and SID at that index into seven
 * fields. The list adapter and the search screen both start it with that index under the same
 * extra key.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import polarization.ChannelTable;
import polarization.PolarizationTable;
import norriren.satellite.finder.dishpointer.comptech.R;

public class Data_TV_Radio_astratwenty extends AppCompatActivity {
//Data layers

	protected PolarizationTable polarizationTable = new PolarizationTable();
	protected  ChannelTable channelTable = new ChannelTable();

	private Handler handler = new Handler();

//Views list

	protected TextView editText5View;

	protected TextView editText2View;

	protected TextView editText7View;

	protected TextView editText1View;

	protected TextView editText3View;

	protected TextView editText4View;

	protected TextView editText8View;

	protected TextView editText6View;

	protected TextView textView5View;

	protected TextView textView2View;

	protected TextView textView7View;

	protected TextView textView3View;

	protected TextView textView4View;

	protected TextView textView8View;

	protected TextView textView6View;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_data_frequency);

		textView2View = findViewById(R.id.textView2);
		textView3View = findViewById(R.id.textView3);
		textView4View = findViewById(R.id.textView4);
		textView5View = findViewById(R.id.textView5);
		textView6View = findViewById(R.id.textView6);
		textView7View = findViewById(R.id.textView7);
		textView8View = findViewById(R.id.textView8);
		
		editText1View = findViewById(R.id.editText1);
		editText2View = findViewById(R.id.editText2);
		editText3View = findViewById(R.id.editText3);
		editText4View = findViewById(R.id.editText4);
		editText5View = findViewById(R.id.editText5);
		editText6View = findViewById(R.id.editText6);
		editText7View = findViewById(R.id.editText7);
		editText8View = findViewById(R.id.editText8);



		Intent intent = getIntent();
		// Index 2 is used when the extra is missing. Callers pass a list position or a table
		// index, and that index must be valid for every array read below, otherwise the lookup
		// throws ArrayIndexOutOfBoundsException.
		int footPrint = intent.getIntExtra("Name_Key_Foot_Print", 2);
		editText1View.setText(channelTable.names[footPrint]);
		editText2View.setText(channelTable.frequencies[footPrint]);
		// Polarization comes from a separate table indexed by the same position, so its entries
		// must stay in the same order as the channel table's.
		editText3View.setText(polarizationTable.secondaryPolarizations[footPrint]);
		editText4View.setText(channelTable.symbolRates[footPrint]);
		editText5View.setText(channelTable.fecRates[footPrint]);
		editText6View.setText(channelTable.pids[footPrint]);
		editText7View.setText(channelTable.sids[footPrint]);
	}
}

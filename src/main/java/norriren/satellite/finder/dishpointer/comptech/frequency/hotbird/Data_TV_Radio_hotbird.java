/*
 * Shows one channel's details, chosen by the position extra from the list or search screen.
 * onCreate inflates the detail layout and binds the label and value views. It then indexes the
 * channel table's name, frequency, symbol rate, bit rate, pid and service id arrays with that
 * position. Polarization comes from primaryPolarizations in a separate table, the same array the
 * list screen shows, so both tables must keep one channel order.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.hotbird;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import norriren.satellite.finder.dishpointer.comptech.R;

public class Data_TV_Radio_hotbird extends AppCompatActivity {
    /**
     * The channel table and polarization table come from different classes but are read with the
     * same index.
     */
    protected app.polarization.HotbirdChannels channels = new app.polarization.HotbirdChannels();
    protected polarization.PolarizationTable polarizations= new polarization.PolarizationTable();

    protected TextView frequencyText;
    protected TextView channelNameText;
    protected TextView polarizationText;
    protected TextView serviceIdText;
    protected TextView pidText;
    protected TextView symbolRateText;
    protected TextView networkIdText;
    protected TextView bitRateText;
    protected TextView channelLabel;
    protected TextView frequencyLabel;
    protected TextView symbolRateLabel;
    protected TextView pidLabel;
    protected TextView polarizationLabel;
    protected TextView networkIdLabel;
    protected TextView serviceIdLabel;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tv_data_frequency);

        channelLabel = (TextView) this.findViewById(R.id.textView2);
        frequencyLabel = (TextView) this.findViewById(R.id.textView3);
        polarizationLabel = (TextView) this.findViewById(R.id.textView4);
        symbolRateLabel = (TextView) this.findViewById(R.id.textView5);
        networkIdLabel = (TextView) this.findViewById(R.id.textView6);
        pidLabel = (TextView) this.findViewById(R.id.textView7);
        serviceIdLabel = (TextView) this.findViewById(R.id.textView8);

        // Ids pair with fields as written, not in order: editText5 is the bit rate and editText8
        // the network id.
        channelNameText = (TextView) this.findViewById(R.id.editText1);
        frequencyText = (TextView) this.findViewById(R.id.editText2);
        polarizationText = (TextView) this.findViewById(R.id.editText3);
        symbolRateText = (TextView) this.findViewById(R.id.editText4);
        bitRateText = (TextView) this.findViewById(R.id.editText5);
        pidText = (TextView) this.findViewById(R.id.editText6);
        serviceIdText = (TextView) this.findViewById(R.id.editText7);
        networkIdText = (TextView) this.findViewById(R.id.editText8);

        Intent intent = this.getIntent();
        // A missing extra falls back to 2, the third channel; a position outside any array throws
        // ArrayIndexOutOfBoundsException.
        int clickedChannel = intent.getIntExtra("Name_Key_Foot_Print", 2);

        channelNameText.setText(channels.channelNames[clickedChannel]);
        frequencyText.setText(channels.frequencies[clickedChannel]);
        polarizationText.setText(polarizations.primaryPolarizations[clickedChannel]);
        symbolRateText.setText(channels.symbolRates[clickedChannel]);
        bitRateText.setText(channels.bitRates[clickedChannel]);
        pidText.setText(channels.pids[clickedChannel]);
        serviceIdText.setText(channels.serviceIds[clickedChannel]);


    }
}

/*
 * Shows one TurkSat channel's details. The index comes from the "Name_Key_Foot_Print" extra, sent
 * by TurkSatChannelAdapter or Search_TVTurkSat. That index reads the parallel arrays in
 * TurkSatChannelData and the description array in PolarizationTable. Views are looked up in
 * tv_data_frequency and filled in onCreate, and every array needs an entry at the received index.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.turkSat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.polarization2.PolarizationTable;
import app.polarization2.TurkSatChannelData;
import norriren.satellite.finder.dishpointer.comptech.R;

public class Data_TV_RadioTurkSat extends androidx.appcompat.app.AppCompatActivity {
    protected TextView symbolRateView;
    protected TextView frequencyView;
    protected TextView modulationView;
    protected TextView nameView;
    protected TextView descriptionView;
    protected TextView polarityView;
    protected TextView spareView;
    protected TextView fecView;
    protected TextView labelFive;
    protected TextView labelTwo;
    protected TextView labelThree;
    protected TextView labelFour;
    protected TextView labelSix;
    protected TextView labelSeven;
    protected TextView labelEight;
    /**
     * alternatePolarizations is indexed with the same key as channelData, so both must keep
     * channels in the same order.
     */
    protected PolarizationTable resourceData = new PolarizationTable();
    protected TurkSatChannelData channelData = new TurkSatChannelData();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_data_frequency);
        labelTwo = (TextView) findViewById(R.id.textView2);
        labelFour = (TextView) findViewById(R.id.textView3);
        labelSix = (TextView) findViewById(R.id.textView4);
        labelFive = (TextView) findViewById(R.id.textView5);
        labelEight = (TextView) findViewById(R.id.textView6);
        labelThree = (TextView) findViewById(R.id.textView7);
        labelSeven = (TextView) findViewById(R.id.textView8);

        nameView = (TextView) findViewById(R.id.editText1);
        frequencyView = (TextView) findViewById(R.id.editText2);
        descriptionView = (TextView) findViewById(R.id.editText3);
        polarityView = (TextView) findViewById(R.id.editText4);
        symbolRateView = (TextView) findViewById(R.id.editText5);
        fecView = (TextView) findViewById(R.id.editText6);
        modulationView = (TextView) findViewById(R.id.editText7);
        spareView = (TextView) findViewById(R.id.editText8);
        Intent intent = getIntent();
        // Without the extra the key falls back to 2, which shows the third channel.
        int Key = intent.getIntExtra("Name_Key_Foot_Print", 2);
        nameView.setText(channelData.channelNames[Key]);
        frequencyView.setText(channelData.frequencies[Key]);
        // setText with an int treats the value as a string resource ID, so each entry must name an
        // existing string or Resources.NotFoundException is thrown.
        descriptionView.setText(resourceData.alternatePolarizations[Key]);
        polarityView.setText(channelData.polarities[Key]);
        symbolRateView.setText(channelData.symbolRates[Key]);
        fecView.setText(channelData.fecValues[Key]);
        modulationView.setText(channelData.modulations[Key]);
    }
}

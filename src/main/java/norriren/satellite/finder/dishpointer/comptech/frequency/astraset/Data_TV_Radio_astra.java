/*
 * Detail screen for a single channel, with a banner ad above it. It reads a row index from the
 * launching intent and copies the entries at that index from a FrequencyTable and a PolarityTable
 * into the value fields. ChannelListAdapter and Search_TV_astra both send indexes into the same
 * table order. Every array read here must therefore be at least as long as the largest index they
 * can send.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astraset;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerAds;
import ads.RemoteConfig;

import tables.FrequencyTable;
import app.polarity.PolarityTable;

import norriren.satellite.finder.dishpointer.comptech.R;

public class Data_TV_Radio_astra extends AppCompatActivity {
    protected TextView fifthValue;
    protected TextView secondValue;
    protected TextView seventhValue;
    protected TextView firstValue;
    protected TextView thirdValue;
    protected TextView fourthValue;
    protected TextView eighthValue;
    protected TextView sixthValue;
    protected TextView labelFive;
    protected TextView labelTwo;
    protected TextView labelSeven;
    protected TextView labelThree;
    protected TextView labelFour;
    protected TextView labelEight;
    protected TextView labelSix;
    /**
     * Each activity builds its own table instances. A caller's index is only meaningful because
     * these arrays keep the same order as the ones the list and search screens use.
     */
    protected PolarityTable polarityTable = new PolarityTable();
    protected FrequencyTable channelData = new FrequencyTable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_data_frequency);

        // The banner goes into lay1 at the size given by RemoteConfig, and the BannerAds instance
        // is not kept.
        new BannerAds(this, (FrameLayout) findViewById(R.id.lay1), RemoteConfig.getInstance().getBannerSize());
        this.labelTwo = (TextView) findViewById(R.id.textView2);
        this.labelThree = (TextView) findViewById(R.id.textView3);
        this.labelFour = (TextView) findViewById(R.id.textView4);
        this.labelFive = (TextView) findViewById(R.id.textView5);
        this.labelSix = (TextView) findViewById(R.id.textView6);
        this.labelSeven = (TextView) findViewById(R.id.textView7);
        this.labelEight = (TextView) findViewById(R.id.textView8);
        this.firstValue = (TextView) findViewById(R.id.editText1);
        this.secondValue = (TextView) findViewById(R.id.editText2);
        this.thirdValue = (TextView) findViewById(R.id.editText3);
        this.fourthValue = (TextView) findViewById(R.id.editText4);
        this.fifthValue = (TextView) findViewById(R.id.editText5);
        this.sixthValue = (TextView) findViewById(R.id.editText6);
        this.seventhValue = (TextView) findViewById(R.id.editText7);
        this.eighthValue = (TextView) findViewById(R.id.editText8);
        // Defaults to row 2 when the extra is missing, so a launch without it shows the third
        // channel instead of failing.
        int row = getIntent().getIntExtra("Name_Key_Foot_Print", 2);
        this.firstValue.setText(this.channelData.names[row]);
        this.secondValue.setText(this.channelData.frequencies[row]);
        // primaryPolarities holds ints, so this call resolves a string resource id rather than
        // printing the number.
        this.thirdValue.setText(this.polarityTable.primaryPolarities[row]);
        this.fourthValue.setText(this.channelData.fourthValues[row]);
        this.fifthValue.setText(this.channelData.fifthValues[row]);
        this.sixthValue.setText(this.channelData.sixthValues[row]);
        this.seventhValue.setText(this.channelData.seventhValues[row]);
    }
}

/*
 * A channel table kept as parallel arrays, one channel per index across all of them. Polarization
 * appears twice. polarities holds readable text, while polarityLabels takes the int array of a new
 * PolarizationTable from this package, built once per instance. The two must agree row by row.
 */
package app.polarization2;

/**
 * Channels of Türksat at 42°E, one row per index (from published reception data).
 */
public class TurkSatChannelData {
    public String[] channelNames = {
            "King TV",
            "Melody TV",
            "Plus",
            "TRT Çocuk",
            "TRT HD",
            "TRT 4"
    };

    /**
     * Rows 0 to 2 share one frequency, symbol rate, code rate and modulation, so only the name
     * tells them apart.
     */
    public String[] frequencies = {
            "11862",
            "11862",
            "11862",
            "11094",
            "12688",
            "11919"
    };

    /** Row i's polarization label: the table that the detail screen reads. */
    public int[] polarityLabels = new PolarizationTable().alternatePolarizations;

    public String[] polarities = {
            "Horizontal",
            "Horizontal",
            "Horizontal",
            "Horizontal",
            "Vertical",
            "Vertical"
    };

    public String[] symbolRates = {
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 24444",
            "SR 5000",
            "SR 24444"
    };

    public String[] fecValues = {
            "FEC 5/6",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 3/4",
            "FEC 3/4",
            "FEC 3/4"
    };

    /**
     * Row 4 is the only DVB-S2 entry, and it goes with the symbol rate of 5000 in the same row.
     */
    public String[] modulations = {
            "DVB-S QPSK",
            "DVB-S QPSK",
            "DVB-S QPSK",
            "DVB-S QPSK",
            "DVB-S2 8PSK",
            "DVB-S QPSK"
    };
}

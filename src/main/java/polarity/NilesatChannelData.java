/*
 * Holds six services as parallel string arrays: index i in every array describes the same service.
 * Adding or removing a row must change every array at that same position. Each entry already
 * carries its display prefix or label, such as SR, FEC or the modulation name. The arrays are
 * instance fields, so every new object gets its own copies.
 */
package polarity;

/**
 * Services of Nilesat 201 at 7.0°W, one row per index (from a public scan table; the receiver
 * finds the FEC). Row i's polarization label is PolarizationLabels.secondaryPolarityLabels[i].
 */
public class NilesatChannelData {
    public String[] channelNames = {
            "ERTU",
            "Du",
            "OSN",
            "Al Kass",
            "Jordan Media City",
            "Saudi Broadcasting Authority"
    };

    public String[] frequencies = {
            "11747",
            "11785",
            "11727",
            "11919",
            "11958",
            "12149"
    };

    public String[] polarities = {
            "Vertical",
            "Vertical",
            "Horizontal",
            "Horizontal",
            "Horizontal",
            "Horizontal"
    };

    public String[] symbolRates = {
            "SR 27500",
            "SR 27500",
            "SR 30000",
            "SR 27500",
            "SR 27500",
            "SR 27500"
    };

    public String[] fecValues = {
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto"
    };

    public String[] modulations = {
            "DVB-S QPSK",
            "DVB-S QPSK",
            "DVB-S2 8PSK",
            "DVB-S2 8PSK",
            "DVB-S QPSK",
            "DVB-S QPSK"
    };
}

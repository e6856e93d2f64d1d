/*
 * Holds six services as parallel arrays indexed by row, with polarizations taken from a new
 * PolarizationTable built for each instance. Index i of every array belongs to one service, and
 * every array listed here has six entries.
 */
package polarization2;

/**
 * Services of Eutelsat 8 West B at 8.0°W, one row per index (from a public scan table, which
 * lists no FEC, PIDs or service ids; bitRates holds the code rate).
 */
public class EutelSat8WChannels {
    public String[] channelNames = {
            "My TV",
            "BeIn",
            "Viewsat",
            "Eutelsat MENA",
            "Aljazeera",
            "Palsat"
    };

    public String[] frequencies = {
            "10971",
            "11013",
            "11096",
            "11179",
            "12521",
            "12646"
    };

    /** Row i's polarization label: the table that the detail screen reads. */
    public int[] polarizations = new PolarizationTable().polarizationCodesAlt;

    public String[] symbolRates = {
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500"
    };

    public String[] bitRates = {
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto",
            "FEC auto"
    };

    /**
     * One dash per row keeps this array as long as the others, so lookups by any valid row index
     * stay in bounds.
     */
    public String[] pids = {
            "-",
            "-",
            "-",
            "-",
            "-",
            "-"
    };

    /**
     * Dash-filled like pids, for the same reason.
     */
    public String[] serviceIds = {
            "-",
            "-",
            "-",
            "-",
            "-",
            "-"
    };
}

/*
 * Parallel arrays with one channel per index. Every row shares one frequency, symbol rate and code
 * rate, so the name alone tells rows apart. The PID and service id columns hold a dash in every
 * row.
 */
package eshaildata;

/**
 * Channels of Es'hail 1 at 25.5°E, one row per index (the Al Jazeera network's published move of
 * 1 January 2015). Row i's polarization is polarization.PolarizationTable.secondaryPolarizations[i];
 * that announcement gives no PIDs or service ids, shown as "-".
 */
public class ChannelTable {
    /**
     * SearchTVEshailSat compares queries with these names ignoring case and passes on the matching
     * index, so the row order here decides which channel each index stands for.
     */
    public String[] names = {
            "Al Jazeera Arabic",
            "Al Jazeera English",
            "Al Jazeera Mubasher Al Amma",
            "Al Jazeera Documentary",
            "beIN SPORTS"
    };

    public String[] frequencies = {
            "11604",
            "11604",
            "11604",
            "11604",
            "11604"
    };

    /** Row i's polarization label: the table that the detail screen reads. */
    public int[] polarizations = new polarization.PolarizationTable().secondaryPolarizations;

    public String[] symbolRates = {
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500"
    };

    public String[] fecRates = {
            "FEC 3/4",
            "FEC 3/4",
            "FEC 3/4",
            "FEC 3/4",
            "FEC 3/4"
    };

    public String[] pids = {
            "-",
            "-",
            "-",
            "-",
            "-"
    };

    public String[] sids = {
            "-",
            "-",
            "-",
            "-",
            "-"
    };
}

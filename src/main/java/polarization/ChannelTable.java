/*
 * Holds eight channels as parallel arrays indexed by row. The exception is polarizations, which
 * each new ChannelTable takes from a freshly built PolarizationTable instead of listing here.
 * Index i of names, frequencies, symbolRates, fecRates, pids and sids describes one channel.
 * Changing a row means editing every array at that index, and the polarization table's order has
 * to follow the same rows. Entries carry their display prefixes such as SR, FEC, VPID and SID.
 */
package polarization;

/**
 * Channels of Astra 28.2°E, one row per index (from public VDR channel lines).
 */
public class ChannelTable {
    public String[] names = {
            "BBC 1 London",
            "BBC 2 England",
            "BBC THREE",
            "BBC FOUR",
            "CBBC Channel",
            "CBeebies",
            "BBC NEWS",
            "Film4"
    };

    /**
     * Six rows share one frequency, so frequency alone does not identify a channel; the row index
     * does.
     */
    public String[] frequencies = {
            "10773",
            "10773",
            "10773",
            "10773",
            "10773",
            "10773",
            "11954",
            "10714"
    };

    /** Row i's polarization label: the table that the detail screen reads. */
    public int[] polarizations = new PolarizationTable().secondaryPolarizations;

    public String[] symbolRates = {
            "SR 22000",
            "SR 22000",
            "SR 22000",
            "SR 22000",
            "SR 22000",
            "SR 22000",
            "SR 27500",
            "SR 22000"
    };

    public String[] fecRates = {
            "FEC 5/6",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 2/3",
            "FEC 5/6"
    };

    public String[] pids = {
            "VPID 5000",
            "VPID 5100",
            "VPID 5200",
            "VPID 5300",
            "VPID 5200",
            "VPID 5300",
            "VPID 5000",
            "VPID 2346"
    };

    public String[] sids = {
            "SID 6301",
            "SID 6302",
            "SID 6319",
            "SID 6316",
            "SID 6317",
            "SID 6318",
            "SID 6704",
            "SID 9220"
    };
}

/*
 * A channel table kept as parallel string arrays: row i of every array describes the same channel,
 * so all six arrays must keep the same length and order. Polarization is not stored here; it is
 * read at the same index from a table in another class. The values are display strings with their
 * label already included, such as "SR 27500", so callers can show them without formatting.
 */
package app.polarization;

/**
 * Channels of Hot Bird 13°E, one row per index (from public VDR channel lists). Row i's
 * polarization is polarization.PolarizationTable.primaryPolarizations[i]; bitRates holds each
 * transponder's code rate (FEC).
 */
public class HotbirdChannels {
    public String[] channelNames = {
            "BBC World News",
            "Toscana Channel",
            "PLANETE",
            "ESP HD German",
            "ESP HD Russian",
            "ESP HD Dutch",
            "ESP HD Czech",
            "ESP HD Portuguese",
            "ESP HD Polish",
            "ESP HD Hungarian",
            "ESP HD Spanish"
    };

    /**
     * Frequencies carry no label, unlike the later columns.
     */
    public String[] frequencies = {
            "12596",
            "11541",
            "10719",
            "11278",
            "11278",
            "11278",
            "11278",
            "11278",
            "11278",
            "11278",
            "11278"
    };

    public String[] symbolRates = {
            "SR 27500",
            "SR 22000",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500",
            "SR 27500"
    };

    public String[] bitRates = {
            "FEC 3/4",
            "FEC 5/6",
            "FEC 5/6",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3",
            "FEC 2/3"
    };

    public String[] pids = {
            "VPID 163",
            "VPID 521",
            "VPID 165",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000",
            "VPID 3000"
    };

    /**
     * Among the columns of this class, the service id is the only one that tells rows 3 to 10
     * apart.
     */
    public String[] serviceIds = {
            "SID 8204",
            "SID 3622",
            "SID 4406",
            "SID 13067",
            "SID 13064",
            "SID 13065",
            "SID 13066",
            "SID 13069",
            "SID 13070",
            "SID 13071",
            "SID 13072"
    };
}

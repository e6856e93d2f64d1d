/*
 * Computes a satellite's azimuth and elevation once, at construction, for a fixed observer. The
 * values do not follow later moves, so a new position needs new items.
 */
package model;

/**
 * One row of the satellite picker: the satellite and where it stands for the observer.
 */
public class SatelliteItem {
    private final Satellite satellite;
    private final double azimuth;
    private final double elevation;

    public SatelliteItem(Satellite satellite, double latitude, double longitude) {
        this.satellite = satellite;
        double[] angles = satellite.lookAngles(latitude, longitude);
        azimuth = angles[0];
        elevation = angles[1];
    }

    /**
     * Returns the Satellite itself; callers call toString on it to get the display name.
     */
    public Satellite getName() {
        return satellite;
    }

    public double getAzimuth() {
        return azimuth;
    }

    public double getElevation() {
        return elevation;
    }
}

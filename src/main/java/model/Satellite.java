/*
 * Models a geostationary satellite by name and longitude. It computes the satellite's look angles
 * from an observer by vector geometry on a spherical earth, and converts to and from a one-line
 * display text. toString and fromString must stay in step, because lists are built by parsing that
 * text.
 */
package model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A geostationary satellite: its name and orbital position in degrees east (west is negative).
 * toString() is the display text, and fromString reads exactly that text back.
 */
public class Satellite implements Serializable {
    /**
     * The earth's equatorial radius and the geostationary orbit radius, both measured from the
     * earth's centre.
     */
    private static final double EARTH_RADIUS_KM = 6378.137;
    private static final double ORBIT_RADIUS_KM = 42164.0;

    private final String name;
    private final double longitude;

    public Satellite(String name, double longitude) {
        this.name = name;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Azimuth (degrees from north, clockwise, 0..360) and elevation (degrees above the horizon)
     * of this satellite as seen from the given place.
     */
    public double[] lookAngles(double latitude, double observerLongitude) {
        double lat = Math.toRadians(latitude);
        double lon = Math.toRadians(observerLongitude);
        double sat = Math.toRadians(longitude);
        // Satellite minus observer, in earth-centred coordinates
        double dx = ORBIT_RADIUS_KM * Math.cos(sat) - EARTH_RADIUS_KM * Math.cos(lat) * Math.cos(lon);
        double dy = ORBIT_RADIUS_KM * Math.sin(sat) - EARTH_RADIUS_KM * Math.cos(lat) * Math.sin(lon);
        // The satellite lies in the equatorial plane, so its z is 0 and only the observer's height
        // above that plane remains.
        double dz = -EARTH_RADIUS_KM * Math.sin(lat);
        // The same vector in the observer's east, north and up directions
        double east = -Math.sin(lon) * dx + Math.cos(lon) * dy;
        double north = -Math.sin(lat) * Math.cos(lon) * dx - Math.sin(lat) * Math.sin(lon) * dy + Math.cos(lat) * dz;
        double up = Math.cos(lat) * Math.cos(lon) * dx + Math.cos(lat) * Math.sin(lon) * dy + Math.sin(lat) * dz;
        // atan2(east, north) measures clockwise from north; adding 360 and taking the remainder
        // maps -180..180 onto 0..360.
        double azimuth = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
        // A negative elevation means the satellite is below the observer's horizon.
        double elevation = Math.toDegrees(Math.atan2(up, Math.hypot(east, north)));
        return new double[]{azimuth, elevation};
    }

    @Override
    public String toString() {
        // Longitude -5.0 with name X gives "5.0°W X". Only one decimal is kept, so fromString gets
        // the position back to 0.1° at best.
        return String.format(Locale.US, "%.1f°%s %s", Math.abs(longitude), longitude < 0 ? "W" : "E", name);
    }

    /**
     * Reads the text of toString() back; any other text, the empty one included, throws.
     */
    public static Satellite fromString(String text) {
        int degree = text.indexOf('°');
        int space = text.indexOf(' ');
        // The checks require a digit first, the degree sign after it, exactly one side letter
        // between the degree sign and the first space, and at least one character after that
        // space. For "13.0°E Name" the degree sign is at 4 and the space at 6. The empty text
        // gives -1 for the degree sign and fails before charAt(0) is reached.
        if (degree < 1 || !Character.isDigit(text.charAt(0)) || space != degree + 2 || space == text.length() - 1) {
            throw new IllegalArgumentException("Not a satellite: " + text);
        }
        char side = text.charAt(degree + 1);
        if (side != 'E' && side != 'W') {
            throw new IllegalArgumentException("Not a satellite: " + text);
        }
        // parseDouble throws NumberFormatException for digits it cannot read, such as 1.2.3.
        double position = Double.parseDouble(text.substring(0, degree));
        // The name may contain further spaces, since only the first one is used to split.
        return new Satellite(text.substring(space + 1), side == 'W' ? -position : position);
    }
}

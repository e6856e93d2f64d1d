/*
 * Gson fills the private list by reflection. The getter hands back that same list, or null when
 * the answer had no elevations key.
 */
package utils;

import java.util.List;

/**
 * The elevation service's answer: one height in metres per place asked for.
 */
public class ElevationResponse {
    private List<Integer> elevations;

    public List<Integer> getElevations() {
        return elevations;
    }
}

/*
 * Checks that a satellite's display text, longitude as degrees with E or W followed by the name,
 * parses back to the same longitude and name. It also checks that text missing the degree sign,
 * the hemisphere letter, a valid number or the name is rejected.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SatelliteTest {
    @Test
    public void displayTextReadsBack() {
        Satellite west = Satellite.fromString(new Satellite("Nilesat 201/301", -7.0).toString());
        // A negative longitude of -7.0 is written as 7.0°W, so the sign turns into the hemisphere
        // letter.
        assertEquals("7.0°W Nilesat 201/301", west.toString());
        assertEquals(-7.0, west.getLongitude(), 0);
        assertEquals("Nilesat 201/301", west.getName());
    }

    @Test
    public void unreadableTextThrows() {
        for (String text : new String[]{"", "Astra", "19.2° Astra", "19.2°N Astra", "-19.2°E Astra", "19.2°E", "19.2°E "}) {
            assertThrows(text, IllegalArgumentException.class, () -> Satellite.fromString(text));
        }
    }
}

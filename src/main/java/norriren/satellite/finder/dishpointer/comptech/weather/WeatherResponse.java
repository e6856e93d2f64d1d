/*
 * Plain data holder that Gson fills from the JSON keys temperature and description; an absent key
 * leaves 0.0 or null.
 */
package norriren.satellite.finder.dishpointer.comptech.weather;

/**
 * The weather service's answer: the temperature in °C and a word for it.
 */
public class WeatherResponse {
    public double temperature;
    public String description;
}

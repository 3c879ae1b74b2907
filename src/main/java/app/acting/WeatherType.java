/*
 * Weather kinds an Action selects through its weather field.
 */
package app.acting;

public enum WeatherType {
    drip,
    rainleft,
    rainright
}

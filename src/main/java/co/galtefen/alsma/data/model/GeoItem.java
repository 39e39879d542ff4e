/*
 * Coordinate pair with boxed fields, so values missing from JSON stay null. The getters turn null
 * into 0, and isValid is true only when both values are present.
 */
package co.galtefen.alsma.data.model;

public class GeoItem {

    private Double lat;
    private Double lon;

    public GeoItem() {

    }

    public GeoItem(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLatitude() {
        return lat == null ? 0 : lat;
    }

    public double getLongitude() {
        return lon == null ? 0 : lon;
    }

    public boolean isValid() {
        return lat != null && lon != null;
    }
}

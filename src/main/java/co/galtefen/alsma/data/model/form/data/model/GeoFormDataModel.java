/*
 * Holds a coordinate pair fixed at construction. No setters exist, and the no-argument constructor
 * leaves both values at 0.0.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

/**
 * A location value: latitude and longitude.
 */
public class GeoFormDataModel extends BaseFormDataModel {

    private double lat;
    private double lon;

    public GeoFormDataModel() {
    }

    /**
     * Takes latitude first, then longitude.
     */
    public GeoFormDataModel(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}

/*
 * Holds the server's address check result together with the coordinates that the caller attaches
 * through setCoordinates.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.ExploreItemField;
import co.galtefen.alsma.data.model.IItemIdentificable;

/**
 * The server's check of a picked address: the address parts keyed by form field data name. The
 * coordinates are not in the response; the caller sets the picked ones.
 */
public class CheckAndGetAddressResponse extends BaseResponse implements IItemIdentificable {

    private ExploreItemField data;

    /**
     * Transient, so Gson skips them; they read 0.0 until setCoordinates runs.
     */
    private transient double latitude;
    private transient double longitude;

    /**
     * Returns the parsed address parts, which are null when the response has no data.
     */
    public ExploreItemField getData() {
        return data;
    }

    public void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getId() {
        // Both identity getters return the id field inherited from BaseResponse.
        return id;
    }

    @Override
    public String getItemId() {
        return id;
    }
}

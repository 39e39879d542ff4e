/*
 * Geocoding result; latitude and longitude read 0.0 when their keys are absent.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

public class CoordinatesByAddressResponse extends BaseResponse{

    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lon;

}

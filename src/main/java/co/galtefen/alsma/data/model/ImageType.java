/*
 * Image shapes; the JSON value "circle" maps to CIRCLE.
 */
package co.galtefen.alsma.data.model;

import com.google.gson.annotations.SerializedName;

public enum ImageType {
    @SerializedName("circle")
    CIRCLE, AS_IS
}

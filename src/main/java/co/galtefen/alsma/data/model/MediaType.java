/*
 * Kinds of media that Gson maps by the lower-case names. VIDEO_SERVICE, AUDIO and UNKNOWN carry no
 * serialized name.
 */
package co.galtefen.alsma.data.model;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("image")
    IMAGE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("mixed")
    MIXED,
    @SerializedName("text")
    TEXT,
    @SerializedName("object")
    OBJECT,
    @SerializedName("view")
    VIEW,
    @SerializedName("diagram")
    DIAGRAM,
    /**
     * Assigned at runtime by MediaItem.getMediaType.
     */
    VIDEO_SERVICE,
    AUDIO,
    UNKNOWN
}

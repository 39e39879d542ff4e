package co.galtefen.alsma.data.models.media_chat;

import com.google.gson.annotations.SerializedName;

/**
 * Type of a media chat message.
 */
public enum MediaMessageType {

    /**
     * The only mapped value. Anything else, such as "audio", deserializes as null.
     */
    @SerializedName("video")
    VIDEO;
}

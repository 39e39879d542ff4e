/*
 * Gson accepts either the name or the numeric code for each state, so "left" and "2" both give
 * LEFT.
 */
package co.galtefen.alsma.data.models.chat;

import com.google.gson.annotations.SerializedName;

public enum ParticipantState {

    @SerializedName(value = "participating", alternate = "1")
    PARTICIPATING,

    @SerializedName(value = "left", alternate = "2")
    LEFT,

    @SerializedName(value = "guest", alternate = "3")
    GUEST,

    @SerializedName(value = "stream_removed", alternate = "4")
    STREAM_REMOVED

}

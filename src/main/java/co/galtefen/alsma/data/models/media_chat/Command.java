/*
 * Media chat command kinds. Gson maps each one to and from its wire name, for example "DoOffer" to
 * DO_OFFER.
 */
package co.galtefen.alsma.data.models.media_chat;

import com.google.gson.annotations.SerializedName;

public enum Command {

    @SerializedName("CreateChat")
    CREATE_CHAT,
    @SerializedName("DoOffer")
    DO_OFFER,
    @SerializedName("DoStop")
    DO_STOP,
    @SerializedName("CloseChat")
    CLOSE_CHAT

}

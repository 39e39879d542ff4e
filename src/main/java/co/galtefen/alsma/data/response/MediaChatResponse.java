/*
 * Gson-mapped reply holding the media chat id read from the media_chat_id key.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

public class MediaChatResponse extends BaseResponse {
    @SerializedName("media_chat_id")
    public String mediaChatId;
}

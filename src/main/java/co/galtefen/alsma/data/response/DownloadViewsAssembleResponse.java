/*
 * Reply with the assembled views left as a raw Gson JSON tree.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.JsonElement;

public class DownloadViewsAssembleResponse {

    public JsonElement views;
}

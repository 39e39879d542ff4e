/*
 * Holds a list of views as raw JSON elements together with one context model; both getters return
 * null when their field is missing.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.JsonElement;

import java.util.List;

public class ViewCacheResponse {
    private List<JsonElement> views;
    private ContextModelResponse context;

    public List<JsonElement> getViews() {
        return views;
    }

    public ContextModelResponse getContext() {
        return context;
    }
}

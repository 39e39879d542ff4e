/*
 * Explore reply kept as raw JSON; the whole items element counts as one item.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;

public class ExploreRawResponse extends BaseExploreResponse<JsonElement> {

    private JsonElement items;

    /**
     * Returns a fixed 0 rather than counting.
     */
    @Override
    public int loadedAmount() {
        return 0;
    }

    /**
     * Wraps the whole element, even a JSON array, as one item, so the list has 0 or 1 entries.
     */
    @Override
    public List<JsonElement> getItems() {
        return items == null ? Collections.emptyList() :
                Collections.singletonList(items);
    }

    public JsonElement getRawData() {
        return items;
    }

    @Override
    public Class<JsonElement> getSubType() {
        return JsonElement.class;
    }

    @Override
    public Class<? extends BaseExploreResponse<JsonElement>> getType() {
        return ExploreRawResponse.class;
    }
}

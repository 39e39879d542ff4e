/*
 * Reply listing cached views for a context.
 */
package co.galtefen.alsma.data.response;

import java.util.List;

public class GetViewsByContextResponse {

    private List<ViewCacheResponse> views_cache;

    public List<ViewCacheResponse> getViewCache() {
        return views_cache;
    }
}

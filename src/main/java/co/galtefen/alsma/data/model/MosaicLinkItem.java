/*
 * A plain link entry whose click reaction is built once from href and the filters. It has no id or
 * context, so getItemId also returns null.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.filter.FilterItem;

import com.google.gson.JsonElement;

import java.util.List;

public class MosaicLinkItem implements IClickable {

    private String title;
    private String href;
    private List<FilterItem> on_click_view_filters;

    @Override
    public String getItemId() {
        return getId();
    }

    public MosaicLinkItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    @Override
    public ClickReaction getClickReaction() {
        if (clickReaction == null) {
            clickReaction = ClickReaction.newInstance(href, null, on_click_view_filters, false);
        }
        return clickReaction;
    }

    private transient ClickReaction clickReaction;

    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}

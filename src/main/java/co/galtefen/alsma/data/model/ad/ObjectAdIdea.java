/*
 * Wraps a single explore-list item inside a group; it has no click reaction, identifiers or
 * context of its own and returns null or false for each.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IExploreListModel;

import com.google.gson.JsonElement;

public class ObjectAdIdea extends ViewAdIdea implements IClickable {
    public static final String NAME = "group_object";
    private IExploreListModel item;

    public IExploreListModel getItem() {
        return item;
    }

    /**
     * Always null, so callers must handle a missing reaction.
     */
    @Override
    public ClickReaction getClickReaction() {
        return null;
    }

    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}

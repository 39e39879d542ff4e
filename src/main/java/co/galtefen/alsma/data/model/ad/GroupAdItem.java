/*
 * Holds the object ideas of a group ad and reports an empty list when none were set.
 */
package co.galtefen.alsma.data.model.ad;

import java.util.Collections;
import java.util.List;

public class GroupAdItem extends BaseAdIdea {
    public static final String NAME = "group_item";

    private List<ObjectAdIdea> items;

    public List<ObjectAdIdea> getItems() {
        return items == null ? Collections.emptyList() : items;
    }
}

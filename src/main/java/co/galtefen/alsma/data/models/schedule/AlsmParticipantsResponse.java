/*
 * Wraps a list of explore items and an error id; getItems never hands back null, because a null or
 * empty list is replaced by a new empty ArrayList.
 */
package co.galtefen.alsma.data.models.schedule;

import co.galtefen.alsma.data.models.view.ExploreItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AlsmParticipantsResponse {

    List<ExploreItemEntity> items;
    String error_id;

    public boolean hasItems() {

        return items!=null && items.size() >0;
    }

    public List<ExploreItemEntity> getItems() {
        return hasItems() ? items : new ArrayList<>();
    }
}

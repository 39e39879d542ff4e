/*
 * Explore reply holding dialog models, each with an id, a view to open on click, a view type and
 * titles. getItems never returns null, while getRawData gives the list exactly as deserialized.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import java.util.Collections;
import java.util.List;

public class ExplorePushMeridianResponse extends BaseExploreResponse<ExplorePushMeridianResponse.MeridianExploreDialogModel> {

    private List<MeridianExploreDialogModel> items;

    /**
     * Returns a fixed 0 instead of counting the items.
     */
    @Override
    public int loadedAmount() {
        return 0;
    }

    /**
     * Throws IndexOutOfBoundsException when no items came back, since getItems then yields an
     * empty list.
     */
    public MeridianExploreDialogModel getModel() {
        return getItems().get(0);
    }

    @Override
    public List<MeridianExploreDialogModel> getItems() {
        return items == null ? Collections.emptyList() : items;
    }

    public List<MeridianExploreDialogModel> getRawData() {
        return items;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing response.
     */
    public class MeridianExploreDialogModel {
        private String id;
        private String on_click_view_id;
        private String view_type_sn;
        private List<String> titles;

        public String getId() {
            return id;
        }

        public String getOn_click_view_id() {
            return on_click_view_id;
        }

        /**
         * Returns the first title only; a null or empty titles list throws.
         */
        public String getTitle() {
            return titles.get(0);
        }
    }

    @Override
    public Class<? extends BaseExploreResponse<MeridianExploreDialogModel>> getType() {
        return ExplorePushMeridianResponse.class;
    }

    @Override
    public Class<MeridianExploreDialogModel> getSubType() {
        return MeridianExploreDialogModel.class;
    }
}

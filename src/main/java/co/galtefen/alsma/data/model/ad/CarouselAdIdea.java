/*
 * Models a carousel ad whose items each carry an image, text, an order index and a click target.
 * Items stay unprocessed until getItems first runs. That call, under a lock on the carousel,
 * copies the carousel's auth requirement and its InheritableByChild styles into each item, sorts
 * the list by order index, and marks the work done so it happens once. Each item builds its click
 * reaction lazily from its URL, target view id, filters and auth flag.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.utils.Comparators;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarouselAdIdea extends ViewAdIdea {

    public static final String NAME = "carousel_item";

    /**
     * Non-static inner class, so each item holds a reference to its enclosing carousel.
     */
    public class CarouselAdIdeaItem implements IClickable, IImaginable, IMixedAdIdea, IAuthenticable {

        private String url;
        private String on_click_view_id;
        private List<FilterItem> on_click_view_filters;

        private List<IStyle> styles;

        private String file_name;
        private String media_file_id;
        private String subject;
        private String description;

        private Integer order_index;

        /**
         * Transient so it is left out of serialization; getClickReaction rebuilds it on demand.
         */
        private transient IClickable.ClickReaction clickReaction;

        private IExploreListModel item; //model
        /**
         * Set by the carousel in getItems rather than read from data; transient keeps it out of
         * serialization.
         */
        private transient boolean needAuth;

        public Integer getOrderIndex() {
            // An item without an index gets Integer.MAX_VALUE, the largest possible key, for the
            // sort done in getItems.
            return order_index == null ? Integer.MAX_VALUE : order_index ;
        }

        @Override
        public String getImageId() {
            return media_file_id;
        }

        @Override
        public String getImageUrl() {
            return file_name;
        }

        @Override
        public ImageType getImageType() {
            return ImageType.AS_IS;
        }

        public MediaType getMediaType() {
            return media_type;
        }

        private MediaType media_type;

        @Override
        public List<IStyle> getStyles() {
            if(styles == null) styles = new ArrayList<>();
            return styles;
        }

        @Override
        public String getSubject() {
            return subject;
        }

        public String getDescription() {
            return description;
        }

        public IExploreListModel getItem() {
            return item;
        }

        @Override
        public String getItemId() {
            return item == null ? null : item.getItemId();
        }

        @Override
        public ClickReaction getClickReaction() {
            if(clickReaction == null) {
                // Built once and cached, so the auth flag and filters seen at the first call are
                // fixed into the reaction; later changes to styles or the flag do not alter it.
                clickReaction = ClickReaction.newInstance(url, on_click_view_id, on_click_view_filters, needAuth());
            }
            return clickReaction;
        }

        private void addStyle(IStyle style) {
            if(styles == null) styles = new ArrayList<>();
            styles.add(style);
        }

        @Override
        public boolean needAuth() {
            // Either the flag copied from the carousel or one of the item's own NeedAuth styles
            // makes the item require authentication.
            return needAuth ||  Stream.of(getStyles()).filter(s -> s instanceof NeedAuth).findFirst().isPresent();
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
        public boolean isWithoutContext() {
            return false;
        }
    }
    /**
     * Defaults to 5 when the data gives no value.
     */
    private int timeout = 5;
    private List<CarouselAdIdeaItem> items;

    public int getSlidingTimeout() {
        return timeout;
    }

    /**
     * Transient, so every newly built carousel starts unsorted and getItems repeats its one-time
     * processing for it.
     */
    transient private boolean sorted = false;

    public List<CarouselAdIdeaItem> getItems() {
        // Fast path that skips the lock once processing is done; a null list is returned
        // unchanged.
        if(items == null || sorted) return items;
        synchronized (CarouselAdIdea.this) {
            // Checked again inside the lock so two threads arriving together process the items
            // only once, which keeps inherited styles from being added twice.
            if(!sorted) {
                // items inherit auth requirement and inheritable styles from the carousel
                Stream.of(items).forEach(item -> {
                    item.needAuth = needAuth();
                    Stream.of(getStyles()).filter(s -> s instanceof InheritableByChild).forEach(item::addStyle);
                });

                // Compares the getOrderIndex values with Comparators.compare, so items without an
                // index take part as Integer.MAX_VALUE.
                Collections.sort(items, (m1, m2) -> Comparators.compare(m1.getOrderIndex(), m2.getOrderIndex()));
                // Set only after both copying and sorting, so later calls return the processed
                // list as it is.
                sorted = true;
            }
        }
        return items;
    }
}

/*
 * Describes what tapping an item should trigger and builds that description from raw item data.
 * ClickReaction.newInstance picks a reaction type from the target view id or the data prefix and
 * attaches view filters. When authentication is required, it wraps the result in a WITH_AUTH_CHECK
 * reaction that points to it through getNextReaction. Setters for view state, search string,
 * navigation style and filters push their value down to that nested reaction so both levels agree.
 * Context, result subscriber and extra actions stay on the instance they were set on.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.google.gson.JsonElement;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;
import rx.functions.Action0;

public interface IClickable extends IItemIdentificable, IContextItem {

    ClickReaction getClickReaction();

    @Override
    String getItemId();

    /**
     * Fixed-value implementation: the item id equals the id, context is null and isWithoutContext
     * is false.
     */
    class Stub implements IClickable {
        private String id;
        private ClickReaction mClickReaction;

        public Stub(String id, ClickReaction clickReaction) {
            this.id = id;
            this.mClickReaction = clickReaction;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getItemId() {
            return getId();
        }

        @Override
        public ClickReaction getClickReaction() {
            return mClickReaction;
        }

        @Override
        public JsonElement getContext() {
            return null;
        }

        @Override
        public boolean isWithoutContext() {
            return false;
        }

    }


    class ClickReaction {


        public static final int REACTION_NONE = -1;
        public static final int REACTION_OPEN_VIEW = 0;
        public static final int REACTION_OPEN_URL = 1;
        public static final int REACTION_OPEN_EMAIL = 2;
        public static final int REACTION_OPEN_DIAL = 3;
        public static final int WITH_AUTH_CHECK = 4;
        /**
         * Source-only IntDef so lint flags ints outside these six constants wherever ReactionType
         * annotates a field, method or parameter.
         */
        @IntDef({REACTION_NONE, REACTION_OPEN_DIAL, REACTION_OPEN_URL, REACTION_OPEN_VIEW, WITH_AUTH_CHECK, REACTION_OPEN_EMAIL})
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
        public @interface ReactionType {
        }

        private static ClickReaction NONE;

        /**
         * Lazily creates one shared REACTION_NONE instance with null data and returns that same
         * object on every later call.
         */
        public static ClickReaction none() {
            if (NONE == null) {
                NONE = new ClickReaction(REACTION_NONE, (String) null);
            }
            return NONE;
        }

        /**
         * Checks run in order: a non-empty onClickViewId wins and yields OPEN_VIEW with the view
         * id as data. Otherwise data starting with "http" or "www" gives OPEN_URL, "mailto" gives
         * OPEN_EMAIL and "tel" gives OPEN_DIAL. Anything else, including empty data, gives none().
         * For example, data "tel:123" with no view id yields REACTION_OPEN_DIAL carrying
         * "tel:123".
         */
        public static ClickReaction newInstance(String data, String onClickViewId, List<FilterItem> clickViewFilters, boolean needAuth) {
            ClickReaction clickReaction;
            if (TextUtils.isEmpty(onClickViewId)) {
                if (TextUtils.isEmpty(data)) {
                    clickReaction = none();
                } else {
                    if (data.startsWith("http") || data.startsWith("www")) {
                        clickReaction = new ClickReaction(REACTION_OPEN_URL, data);
                    } else if (data.startsWith("mailto")) {
                        clickReaction = new ClickReaction(REACTION_OPEN_EMAIL, data);
                    } else if (data.startsWith("tel")) {
                        clickReaction = new ClickReaction(REACTION_OPEN_DIAL, data);
                    } else {
                        clickReaction = none();
                    }
                }
            } else {
                clickReaction = new ClickReaction(REACTION_OPEN_VIEW, onClickViewId);
            }
            // Filters go on the inner reaction before wrapping, so with needAuth the wrapper
            // itself has null filters and callers reach them through getNextReaction.
            if (CollectionsUtils.isNotEmpty(clickViewFilters)) {
                clickReaction.clickViewFilters = clickViewFilters;
            }
            if (needAuth) {
                return new ClickReaction(WITH_AUTH_CHECK, clickReaction);
            } else {
                return clickReaction;
            }
        }

        private final int reactionType;
        private final String data;
        private List<FilterItem> clickViewFilters;
        private ViewState mViewState = ViewState.VIEW; //by default
        private String mInitialSearchString;
        private boolean isFromNavigationStyle = false;
        private JsonElement context;
        private ClickReaction clickReaction;
        private List<Action0> extraActions;

        private SingleSubscriber<IItemIdentificable> resultSubscriber;

        /**
         * Builds a WITH_AUTH_CHECK wrapper whose data stays null; the real target lives in the
         * nested reaction.
         */
        private ClickReaction(@ReactionType int reactionType, ClickReaction clickReaction) {
            this.reactionType = reactionType;
            this.clickReaction = clickReaction;
            this.data = null;
        }

        public ClickReaction(@ReactionType int reactionType, String data) {
            this.reactionType = reactionType;
            if (reactionType == REACTION_OPEN_URL && !TextUtils.isEmpty(data) && data.startsWith("www")) {
                this.data = "http://" + data;
            } else {
                this.data = data;
            }
        }

        public void addExtra(Action0 action0) {
            // The list is created on the first addExtra call, so instances without extras hold
            // null here.
            if (extraActions == null) {
                extraActions = new ArrayList<>();
            }
            extraActions.add(action0);
        }

        public List<Action0> getExtraActions() {
            // Returns an empty immutable list when nothing was added, otherwise the live backing
            // list.
            return extraActions == null ? Collections.emptyList() : extraActions;
        }

        public void setViewState(ViewState viewState) {
            this.mViewState = viewState;
            // Recurses through the nested reaction, so every level of a wrapper chain gets the
            // same state.
            if (clickReaction != null) {
                clickReaction.setViewState(viewState);
            }
        }


        public void setInitialSearchString(String initialSearchString) {
            this.mInitialSearchString = initialSearchString;
            if (clickReaction != null) {
                // Writes the field directly on the nested reaction, so only the level directly
                // below is updated.
                clickReaction.mInitialSearchString = initialSearchString;
            }
        }

        public String getInitialSearchString() {
            return mInitialSearchString;
        }

        public boolean isFromNavigationStyle() {
            return isFromNavigationStyle;
        }

        public void setFromNavigationStyle(boolean fromNavigationStyle) {
            isFromNavigationStyle = fromNavigationStyle;
            if(clickReaction != null) {
                clickReaction.setFromNavigationStyle(fromNavigationStyle);
            }
        }

        public void addFilters(List<FilterItem> additionalFilters){
            // Appends to the existing list, creating it if absent; a null argument makes addAll
            // throw NullPointerException before the nested reaction is touched.
            if (this.clickViewFilters == null) this.clickViewFilters = new ArrayList<>();
            this.clickViewFilters.addAll(additionalFilters);
            if (clickReaction != null) {
                clickReaction.addFilters(additionalFilters);
            }
        }

        public ViewState getViewState() {
            return mViewState;
        }

        public List<FilterItem> getClickViewFilters() {
            // May be null when no filters were supplied or added.
            return clickViewFilters;
        }

        public ClickReaction getNextReaction() {
            return clickReaction;
        }

        /**
         * Unlike the setters above, the context is not passed to the nested reaction.
         */
        public void setContext(JsonElement context) {
            this.context = context;
        }

        public JsonElement getContext() {
            return context;
        }

        public String getData() {
            return data;
        }

        @ReactionType
        public int getReactionType() {
            return reactionType;
        }

        /**
         * Stored only on this instance; the nested reaction keeps its own subscriber.
         */
        public void setWithResult(SingleSubscriber<IItemIdentificable> resultSubscriber) {
            this.resultSubscriber = resultSubscriber;
        }

        public SingleSubscriber<IItemIdentificable> getResultSubscriber() {
            return resultSubscriber;
        }
    }
}

/*
 * Keeps a fixed list of content types for a content screen, tracks which one is current, and
 * applies that type's configuration to the attached presenter. On view attach the first type
 * passing the predicate is applied, or the default type when none pass. A predicate change
 * refilters the list and moves to the first match when the current type no longer passes. Applying
 * a type first rebuilds every type's configuration through updateLayoutManagers, then runs the
 * chosen one against the presenter and refreshes the search view's type icon. The nested
 * configurations cast the presenter and its layout manager to the kind they expect, so each type
 * must be paired with a matching presenter.
 */
package co.galtefen.alsma.presentation.controllers.delegate.content;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IListLoadDelegate;
import co.galtefen.alsma.presentation.dialog.ContentTypeDialog;
import co.galtefen.alsma.presentation.fragment.content.layout.IMapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ImagesListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.utils.Preconditions;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class ContentTypeDelegate extends BaseDelegate implements IContentTypeDelegate {


    /**
     * Full set of types given at construction. Nothing in this class adds to it or removes from
     * it.
     */
    private final List<ContentType> mContentTypes;
    /**
     * Subset of mContentTypes that passes mContentTypePredicate, in the same order. It is rebuilt
     * in place, and the picker dialog indexes into it, so its order must match the dialog's items.
     */
    private List<ContentType> mFilteredTypes;
    /**
     * Appended by getContentTypes only. It is never filtered and is never applied automatically.
     */
    private ContentType mSearchContentType;
    /**
     * Applied on attach only when the filtered list is empty. invalidateIcon also uses it to
     * decide whether to show the icon.
     */
    private ContentType mDefaultContentType;
    private ContentType mCurrentContentType;
    /**
     * Written by setContentTypePredicate after refiltering. Null means every type passes.
     */
    public Predicate<ContentType> mContentTypePredicate;

    public ContentTypeDelegate(List<ContentType> contentTypes, ContentType defaultContentType, ContentType searchContentType) {
        mContentTypes = Preconditions.checkNotNull(contentTypes);
        // Starts with every type because no predicate is set yet.
        mFilteredTypes = new ArrayList<>(mContentTypes);
        mDefaultContentType = defaultContentType;
        mSearchContentType = searchContentType;
    }

    @Override
    public void updateLayoutManagers() {
        // Asks every type's initializer for its configuration, not only the current type's, so any
        // type applied next holds the initializer's latest result.
        for (ContentType contentType : mContentTypes) {
            contentType.updateConfiguration();
        }
    }

    @Override
    public void setContentTypePredicate(Predicate<ContentType> contentTypePredicate) {
        // Reference comparison: passing the same predicate instance skips refiltering, while a
        // different but equivalent instance refilters again.
        if (mContentTypePredicate != contentTypePredicate) {
            mFilteredTypes.clear();
            Stream.of(mContentTypes)
                    .filter(contentType -> contentTypePredicate == null || contentTypePredicate.test(contentType))
                    .forEach(mFilteredTypes::add);
            // Example: current is a map type and the new predicate rejects it, with filtered =
            // [list, images]; isCurrentSelected is false, so list is applied. With no current type
            // the flag is also false.
            boolean isCurrentSelected = mCurrentContentType != null ? (contentTypePredicate == null || contentTypePredicate.test(mCurrentContentType)) : false;
            // The view must be attached because applying needs the presenter. If nothing passes
            // the filter, the current type stays applied even though it fails the predicate.
            if (!isCurrentSelected && isAttached() && !mFilteredTypes.isEmpty()) {
                setCurrentContentType(mFilteredTypes.get(0));
            }
        }
        mContentTypePredicate = contentTypePredicate;
    }

    @Override
    public void setCurrentContentType(ContentType contentType) {
        // Passing the instance already current does nothing. Any other instance rebuilds all
        // configurations and applies the new one; attachment is not checked here.
        if (mCurrentContentType != contentType) {
            updateLayoutManagers();
            applyConfiguration(contentType);
        }
    }

    @Override
    public List<ContentType> getContentTypes() {
        // The search type goes into a copy so mContentTypes is untouched. Without a search type
        // the stored list itself is returned, so changes made by a caller reach this delegate.
        if (mSearchContentType != null) {
            ArrayList<ContentType> contentTypes = new ArrayList<>(mContentTypes);
            contentTypes.add(mSearchContentType);
            return contentTypes;
        } else {
            return mContentTypes;
        }
    }

    @Override
    public ContentType getCurrentContentType() {
        return mCurrentContentType;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // With no filtered type and no default there is nothing to apply, so the presenter keeps
        // whatever it had.
        if (mFilteredTypes.isEmpty() && mDefaultContentType == null) {
            return;
        }

        // A selection made before detaching is not restored. Each attach applies the first
        // filtered type again, or the default when the filtered list is empty.
        ContentType contentType = mFilteredTypes.isEmpty() ? mDefaultContentType : mFilteredTypes.get(0);
        // Covers a null entry at the head of the filtered list.
        if (contentType == null) {
            return;
        }

        updateLayoutManagers();
        applyConfiguration(contentType);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    private void applyConfiguration(ContentType contentType) {
        // Set before applying so that invalidateIcon, run afterwards, reads the new type.
        mCurrentContentType = contentType;
        ContentPresenter presenter = (ContentPresenter) getPresenter();
        contentType.getContentConfiguration().apply(presenter);
        invalidateIcon();
    }

    // The search view shows the current type only when there is more than one filtered type,
    // or when the default type is shown in place of the single filtered one.
    private void invalidateIcon() {
        SearchViewConfiguration searchView = ((ContentPresenter) getPresenter()).getSearchViewConfiguration();
        if (searchView != null) {
            // Example: the default is a map type, filtered = [list], and the current type is the
            // map; the flag is true and the map icon shows. If the current type is the list
            // instead, the flag is false and null is passed.
            boolean isDefaultContentConfiguration = mDefaultContentType != null &&
                    mFilteredTypes.size() == 1 &&
                    !mFilteredTypes.get(0).displayType.equals(mDefaultContentType.displayType) &&
                    mCurrentContentType.displayType.equals(mDefaultContentType.displayType);
            searchView.setCurrentContentType(mFilteredTypes.size() <= 1 && !isDefaultContentConfiguration ? null : mCurrentContentType);
        }
    }

    @Override
    public void onContentTypeClick(View view) {
        // The dialog receives the filtered list, and the click handler treats the item id as an
        // index into that same list.
        ContentTypeDialog contentTypeDialog = new ContentTypeDialog(getPresenter().getContext(), mFilteredTypes, mCurrentContentType);
        contentTypeDialog.setOnItemClickListener((parent, view1, position, id) -> {
            // setCurrentContentType ignores the pick when it is already current, so the dialog
            // just closes.
            setCurrentContentType(mFilteredTypes.get((int) id));
            contentTypeDialog.dismiss();
        });
        contentTypeDialog.setAnchorView(view);
        contentTypeDialog.show();
    }

    /**
     * Pushes one content type's settings onto the presenter. It is applied each time that type
     * becomes current.
     */
    public interface IContentConfiguration {
        void apply(ContentPresenter presenter);
    }

    /**
     * Requires a ListPresenter whose layout manager is an ImagesListLayoutManager; any other kind
     * fails the casts with ClassCastException.
     */
    public static class ImagesListContentConfiguration implements IContentConfiguration {
        public final ListConfiguration mListConfiguration;

        private final Drawable background;
        public final IViewHolderFactory mViewHolderFactory;

        private final String mSelector;
        private final DisplayType mDisplayType;

        public ImagesListContentConfiguration(ListConfiguration listConfiguration, IViewHolderFactory viewHolderFactory, String selectorId, DisplayType displayType, Drawable background) {
            mListConfiguration = listConfiguration;
            mViewHolderFactory = viewHolderFactory;
            mSelector = selectorId;
            mDisplayType = displayType;
            this.background = background;
        }

        @Override
        public void apply(ContentPresenter presenter) {
            ListPresenter listPresenter = (ListPresenter) presenter;
            listPresenter.getExploreDataProvider().setSelectorId(mSelector);
            listPresenter.getExploreDataProvider().setDisplayType(mDisplayType);
            ((ImagesListLayoutManager) listPresenter.getLayoutManager()).setListConfiguration(mListConfiguration);
            ((ImagesListLayoutManager) listPresenter.getLayoutManager()).setBackground(background);
            ((RecyclerView)((ImagesListLayoutManager) listPresenter.getLayoutManager()).getListView()).getRecycledViewPool().clear();
            // The recycled view pool was cleared just above, so views built by a previous factory
            // are not reused under the new one.
            RecyclerView.Adapter adapter = listPresenter.getAdapter();
            if (adapter instanceof ListEndlessAdapter) {
                // A null factory leaves the adapter's current factory in place.
                if (mViewHolderFactory != null) {
                    ((ListEndlessAdapter) adapter).setViewHolderFactory(mViewHolderFactory);
                }
                // Data is reloaded only when the adapter is a ListEndlessAdapter and the presenter
                // has a load delegate. Otherwise the new selector and display type take effect on
                // the next load.
                presenter.getSingleDelegate(IListLoadDelegate.class).ifPresent(IListLoadDelegate::reload);
            }
        }
    }


    /**
     * Same steps as the image-list configuration but against a ListLayoutManager, plus an optional
     * error message for the adapter.
     */
    public static class ListContentConfiguration implements IContentConfiguration {
        public final IViewHolderFactory mViewHolderFactory;

        private ListConfiguration mListConfiguration;
        private final Drawable background;

        private final String mSelector;
        private final DisplayType mDisplayType;
        private final Optional<String> mErrorMessage;

        public ListContentConfiguration(ListConfiguration listConfiguration, IViewHolderFactory viewHolderFactory, String selectorId, DisplayType displayType, Drawable background, Optional<String> errorMessage) {
            mListConfiguration = listConfiguration;
            mViewHolderFactory = viewHolderFactory;
            mSelector = selectorId;
            mDisplayType = displayType;
            this.background = background;
            mErrorMessage = errorMessage;
        }

        @Override
        public void apply(ContentPresenter presenter) {
            ListPresenter listPresenter = (ListPresenter) presenter;
            listPresenter.getExploreDataProvider().setSelectorId(mSelector);
            listPresenter.getExploreDataProvider().setDisplayType(mDisplayType);
            ((ListLayoutManager) listPresenter.getLayoutManager()).setListConfiguration(mListConfiguration);
            ((ListLayoutManager) listPresenter.getLayoutManager()).setBackground(background);
            ((RecyclerView)((ListLayoutManager) listPresenter.getLayoutManager()).getListView()).getRecycledViewPool().clear();
            RecyclerView.Adapter adapter = listPresenter.getAdapter();
            if (adapter instanceof ListEndlessAdapter) {
                if (mViewHolderFactory != null) {
                    ((ListEndlessAdapter) adapter).setViewHolderFactory(mViewHolderFactory);
                }
                // An absent message leaves the adapter's error view holder as it was.
                if (mErrorMessage.isPresent()) {
                    ((ListEndlessAdapter) adapter).setErrorViewHolder(mErrorMessage);
                }
                presenter.getSingleDelegate(IListLoadDelegate.class).ifPresent(IListLoadDelegate::reload);
            }
        }
    }

    /**
     * Sets only the selector and the map configuration. It neither sets a display type nor reloads
     * data, and the layout manager must implement IMapLayoutManager.
     */
    public static class MapContentConfiguration implements IContentConfiguration {

        private MapLayoutManager.MapConfiguration mConfiguration;
        private String mSelector;

        public MapContentConfiguration(MapLayoutManager.MapConfiguration configuration, String selectorId) {
            mConfiguration = configuration;
            mSelector = selectorId;
        }

        @Override
        public void apply(ContentPresenter presenter) {
            presenter.getExploreDataProvider().setSelectorId(mSelector);
            ((IMapLayoutManager) presenter.getLayoutManager()).setMapConfiguration(mConfiguration);
        }
    }

    /**
     * One selectable entry: icon, label and display type, plus a configuration that
     * updateConfiguration replaces with the initializer's result.
     */
    public static class ContentType {
        private int iconRes;
        private CharSequence text;
        private IContentConfiguration mContentConfiguration;
        private DisplayType displayType;
        private Function0<IContentConfiguration> mContentConfigurationInitializer;

        public ContentType(int iconRes, CharSequence text, DisplayType displayType, IContentConfiguration configuration, Function0<IContentConfiguration> contentConfigurationInitializer) {
            this.iconRes = iconRes;
            this.text = text;
            // Used until updateConfiguration first runs. Since applying a type always calls
            // updateConfiguration on every type first, the initializer must be non-null.
            mContentConfiguration = configuration;
            this.displayType = displayType;
            mContentConfigurationInitializer = contentConfigurationInitializer;
        }

        public DisplayType getDisplayType() {
            return displayType;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public IContentConfiguration getContentConfiguration() {
            return mContentConfiguration;
        }

        public void updateConfiguration() {
            // Replaces the held configuration with whatever the initializer returns.
            mContentConfiguration = mContentConfigurationInitializer.invoke();
        }

    }


}

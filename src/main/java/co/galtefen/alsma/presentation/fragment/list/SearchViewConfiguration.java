/*
 * Holds the state of a search bar as an observable data-binding model: flags for the add, filters
 * and QR buttons, two hidden states, the current content type and the listener that receives bar
 * events. Setters for bindable properties store the new value and call notifyPropertyChanged, so
 * bound views re-read the matching getter. Most of them return early when the value is unchanged,
 * so setting the same value twice triggers no rebind. The predefined-filters flag and the initial
 * search string are plain fields whose changes send no notification.
 */
package co.galtefen.alsma.presentation.fragment.list;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;

public class SearchViewConfiguration extends BaseObservable {

    private boolean hasAddButton = false;
    private boolean hasFiltersButton = false;
    /**
     * filtersState is a bindable flag kept apart from hasFiltersButton, with its own getter,
     * setter and notification.
     */
    private boolean filtersState = false;
    /**
     * isHided and isAlwaysHidden are independent flags; neither setter changes the other one.
     */
    private boolean isHided = false;
    private boolean isAlwaysHidden = false;
    private boolean hasQrScan = false;
    /**
     * Exposed to bindings under the name qrVisible through isQrVisible and setIsQrVisible, not
     * under the field name.
     */
    private boolean isQrVisibleInBar = false;
    private boolean mHasPredefinedFilters;
    private String mInitialSearchString;

    private ContentTypeDelegate.ContentType currentContentType;

    /**
     * Stays null after the no-argument constructor until setEventsListener is called.
     */
    private EventsListener eventsListener;

    public SearchViewConfiguration() {}

    public SearchViewConfiguration(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    @Bindable
    public boolean isFiltersState()
    {
        return filtersState;
    }

    public void setFiltersState( boolean filtersState )
    {
        // The early return keeps a repeated call with the same value from notifying observers.
        if( this.filtersState == filtersState )
            return;

        this.filtersState = filtersState;
        notifyPropertyChanged( 91 );
    }

    public boolean isHasPredefinedFilters() {
        return mHasPredefinedFilters;
    }

    public void setHasPredefinedFilters( boolean hasPredefinedFilters ) {
        mHasPredefinedFilters = hasPredefinedFilters;
    }

    @Bindable
    public boolean isHasAddButton() {
        return hasAddButton;
    }

    public void setHasAddButton(boolean hasAddButton) {
        if (this.hasAddButton != hasAddButton) {
            this.hasAddButton = hasAddButton;
            notifyPropertyChanged(BR.hasAddButton);
        }
    }

    public void setHasQrScan(boolean hasQrScan) {
        if (this.hasQrScan != hasQrScan) {
            this.hasQrScan = hasQrScan;
            notifyPropertyChanged(BR.hasQrScan);
        }
    }

    public void setIsQrVisible(boolean isQrVisibleInBar) {
        if (this.isQrVisibleInBar != isQrVisibleInBar) {
            this.isQrVisibleInBar = isQrVisibleInBar;
            notifyPropertyChanged(BR.qrVisible);
        }
    }

    public void setAlwaysHidden(boolean isAlwaysHidden) {
        if (this.isAlwaysHidden != isAlwaysHidden) {
            this.isAlwaysHidden = isAlwaysHidden;
            notifyPropertyChanged(BR.alwaysHidden);
        }
    }

    @Bindable
    public boolean isAlwaysHidden() {
        return isAlwaysHidden;
    }

    @Bindable
    public boolean isHided()
    {
        return isHided;
    }

    /**
     * Follows the same change-only pattern as the other bindable setters, so equal values cause no
     * notification.
     */
    public void setIsHided( boolean isHided )
    {
        if( this.isHided == isHided )
            return;

        this.isHided = isHided;
        notifyPropertyChanged( 71 );
    }

    @Bindable
    public boolean isHasFiltersButton()
    {
        return hasFiltersButton;
    }

    public void setHasFiltersButton( boolean hasFiltersButton )
    {
        if( this.hasFiltersButton == hasFiltersButton )
            return;

        this.hasFiltersButton = hasFiltersButton;
        notifyPropertyChanged( 278 );
    }

    @Bindable
    public boolean isHasQrScan() {
        return hasQrScan;
    }

    @Bindable
    public boolean isQrVisible() {
        return isQrVisibleInBar;
    }

    public void setInitialSearchString(String initialSearchValue) {
        // Stored without notification; only a later call to getInitialSearchString sees the value.
        mInitialSearchString = initialSearchValue;
    }

    public String getInitialSearchString() {
        return mInitialSearchString;
    }

    @Bindable
    public ContentTypeDelegate.ContentType getCurrentContentType() {
        return currentContentType;
    }

    /**
     * Notifies on every call, even when the same content type is set again, since there is no
     * equality check.
     */
    public void setCurrentContentType(ContentTypeDelegate.ContentType currentContentType) {
        this.currentContentType = currentContentType;
        notifyPropertyChanged(BR.currentContentType);
    }

    @Bindable
    public EventsListener getEventsListener() {
        return eventsListener;
    }

    /**
     * Also notifies unconditionally, so bound views re-read the listener after any replacement,
     * including with null.
     */
    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
        notifyPropertyChanged(BR.eventsListener);
    }

    /**
     * Callbacks from the search bar to its owner; onQrSearchClick returns a boolean while every
     * other callback returns nothing, and the query callbacks receive the text as a String.
     */
    public interface EventsListener {

        boolean onQrSearchClick();

        void onAddClick();

        void onFiltersClick();

        void onContentTypeClick(View v);

        void onSearchClick(String query);

        void cancelPreviousSearch();

        void onSearch(String query);

        void onSearchPredefinedItemClick(int id);
    }


}

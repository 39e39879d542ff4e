/*
 * Extends the list layout with a map that can be shown in the content group: setMapConfiguration
 * shows the map and setListConfiguration removes it. The map binding is inflated on the first
 * showMap, created and resumed right away, and kept across hide and show until detach destroys it.
 * mMapAdded records whether the map root is currently in the content group, so a repeated show or
 * hide does nothing. Pause and resume reach the map view whenever a binding exists.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.fragment.content.layout.delegate.ListLayoutDelegate;
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.databinding.LayoutMapLayoutManagerBinding;

import com.google.android.gms.maps.GoogleMap;

public class MappedListLayoutManager extends ListLayoutManager implements IMapLayoutManager {

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Set by setMapConfiguration and cleared by hideMap, so a listener hears readiness only while
     * the map it was set for is shown.
     */
    private MapLayoutManager.MapConfiguration mMapConfiguration;

    private LayoutMapLayoutManagerBinding mapLayoutManagerBinding;
    private GoogleMap mGoogleMap;
    /**
     * True exactly while the map root is a child of the content group.
     */
    boolean mMapAdded;

    public MappedListLayoutManager(Builder builder) {
        super(builder);
    }

    @Override
    public void setMapConfiguration(MapLayoutManager.MapConfiguration mapConfiguration) {
        mMapConfiguration = mapConfiguration;
        // The configuration is stored before showMap, so a ready notice sent from showMap reaches
        // the new listener.
        showMap();
    }

    @Override
    public void setListConfiguration(ListConfiguration listConfiguration) {
        // Switching to a list configuration first removes the map and drops its configuration.
        hideMap();
        super.setListConfiguration(listConfiguration);
    }


    @Override
    public GoogleMap getGoogleMap() {
        return mGoogleMap;
    }

    /**
     * Uses the content view group, so it works only after initView.
     */
    public void showMap() {
        if(mMapAdded)
            return;

        mMapAdded = true;
        ViewGroup parent = getContentViewGroup();

        if (mapLayoutManagerBinding == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            mapLayoutManagerBinding = LayoutMapLayoutManagerBinding.inflate(layoutInflater, parent, false);
            setupMap();
        } else if (mGoogleMap != null && isAttached()) {
            notifyMapReady();
        }

        // The binding is not attached when inflated, so its root is added here on every show,
        // including when the binding is reused.
        parent.addView(mapLayoutManagerBinding.getRoot());
    }

    public void hideMap() {
        if(mMapAdded) {
            ViewGroup parent = getContentViewGroup();
            parent.removeView(mapLayoutManagerBinding.getRoot());
            mMapAdded = false;
            // With the configuration gone, a ready callback that arrives after hiding finds no
            // listener.
            mMapConfiguration = null;
        }
    }

    private void setupMap() {
        // A null saved state means the map always starts fresh, whatever state the host fragment
        // saved.
        final Bundle savedState = null;
        mapLayoutManagerBinding.map.onCreate(savedState);
        // The map is resumed right after creation instead of waiting for the host's next onResumed
        // call.
        mapLayoutManagerBinding.map.onResume();
        mapLayoutManagerBinding.map.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            // The map is cached even when detached, so a later showMap can report readiness at
            // once.
            if (isAttached()) {
                notifyMapReady();
            }
        });
    }

    private void notifyMapReady() {
        if (mMapConfiguration != null && mMapConfiguration.mMapReadyListener != null) {
            mMapConfiguration.mMapReadyListener.onMapReady();
        }
    }

    @Override
    public void onAttached(Bundle savedState) {
        super.onAttached(savedState);
    }

    @Override
    public void onDetach() {
        // Destroys the map, removes its root and clears the configuration, then drops the binding
        // so the next showMap inflates a new one.
        if (mapLayoutManagerBinding != null) {
            mapLayoutManagerBinding.map.onDestroy();
            hideMap();
            mapLayoutManagerBinding = null;
        }
        super.onDetach();
    }

    @Override
    public void onPaused() {
        if (mapLayoutManagerBinding != null) {
            mapLayoutManagerBinding.map.onPause();
        }
        super.onPaused();
    }

    @Override
    public void onResumed() {
        // Resume runs the parent first and then the map; pause runs the map first and then the
        // parent.
        super.onResumed();
        if (mapLayoutManagerBinding != null) {
            mapLayoutManagerBinding.map.onResume();
        }
    }

    /**
     * The overrides return this subclass so a chain of setters can still end in a build() that
     * yields a MappedListLayoutManager.
     */
    public static class Builder extends ListLayoutDelegate.Builder {

        @Override
        public Builder setListConfiguration(ListConfiguration listConfiguration) {
            super.setListConfiguration(listConfiguration);
            return this;
        }

        @Override
        public Builder setSearchViewConfiguration(SearchViewConfiguration searchViewConfiguration) {
            super.setSearchViewConfiguration(searchViewConfiguration);
            return this;
        }

        @Override
        public Builder setEmptyMessageDelegate(EmptyMessageConfiguration messageDelegate) {
            super.setEmptyMessageDelegate(messageDelegate);
            return this;
        }

        @Override
        public Builder setToolbarConfiguration(ToolbarConfiguration toolbarConfiguration) {
            super.setToolbarConfiguration(toolbarConfiguration);
            return this;
        }

        @Override
        public MappedListLayoutManager build() {
            return new MappedListLayoutManager(this);
        }
    }
}

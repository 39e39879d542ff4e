/*
 * Places a Google MapView in the search-view layout, forwards lifecycle events to it and reports
 * readiness through the listener in MapConfiguration. initView inflates the map into the content
 * group. onAttached then creates the map and loads the GoogleMap asynchronously, and later
 * attaches reuse the cached instance. Pause, resume and detach reach the map view before the
 * parent's handling. A Builder gathers the toolbar, search-view and map configurations.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.databinding.LayoutMapLayoutManagerBinding;

import com.google.android.gms.maps.GoogleMap;

public class MapLayoutManager extends SearchViewLayoutManager implements IMapLayoutManager{


    public static Builder builder(){
        return new Builder();
    }

    /**
     * Fixed at construction; its listener is called each time the map becomes ready while the
     * layout is attached.
     */
    private MapConfiguration mMapConfiguration;

    private LayoutMapLayoutManagerBinding mBinding;
    private GoogleMap mGoogleMap;

    public MapLayoutManager(Builder builder){
        this.mMapConfiguration = builder.mapConfiguration;
        setToolbarConfiguration(builder.toolbarConfiguration);
        setSearchViewConfiguration(builder.searchViewConfiguration);
    }

    @Override
    public void setMapConfiguration(MapConfiguration mapConfiguration) {
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);
        ViewGroup parent = getContentViewGroup();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The map is attached to parent at once, so the map view is in the content group as soon
        // as initView returns.
        mBinding = LayoutMapLayoutManagerBinding.inflate(layoutInflater, parent, true);

        // Cleared on every initView, so the next onAttached creates the map view again and fetches
        // a new GoogleMap.
        mGoogleMap = null;
    }

    @Override
    public GoogleMap getGoogleMap() {
        return mGoogleMap;
    }

    @Override
    public void onAttached(Bundle savedState) {
        super.onAttached(savedState);

        // First attach after initView: onCreate receives the saved state, then the map loads. If
        // the callback comes after detach, isAttached is false and no listener is called, but the
        // map is still cached for the next attach.
        if (mGoogleMap == null) {
            mBinding.map.onCreate(savedState);
            mBinding.map.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                if (isAttached()) {
                    notifyMapReady();
                }
            });
        } else {
            // The map is already loaded, so the listener is called synchronously on each
            // re-attach.
            notifyMapReady();
        }
    }

    private void notifyMapReady() {
        // The configuration or its listener may be null; in that case readiness is not reported.
        if (mMapConfiguration != null && mMapConfiguration.mMapReadyListener != null) {
            mMapConfiguration.mMapReadyListener.onMapReady();
        }
    }

    @Override
    public void onDetach() {
        // The binding is null before initView, so lifecycle calls made earlier skip the map.
        if (mBinding != null) {
            mBinding.map.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onPaused() {
        if (mBinding != null) {
            mBinding.map.onPause();
        }
        super.onPaused();
    }

    @Override
    public void onResumed() {
        if (mBinding != null) {
            mBinding.map.onResume();
        }
        super.onResumed();
    }

    private void onCreateViewForMap(LayoutMapLayoutManagerBinding mBinding,
                                      Bundle savedState) {
    }


    /**
     * Called once the map is loaded while the layout is attached, and again on each later attach.
     */
    public interface  IMapReadyListener {
        void onMapReady();
    }

    /**
     * Holds only the readiness listener; the map layouts in this package read the package-private
     * field directly.
     */
    public static class MapConfiguration {

        IMapReadyListener mMapReadyListener;

        public MapConfiguration(IMapReadyListener mapReadyListener) {
            this.mMapReadyListener = mapReadyListener;
        }
    }

    /**
     * Chainable setters; any value left unset reaches the constructor as null.
     */
    public static final class Builder {

        protected ToolbarConfiguration toolbarConfiguration;
        protected SearchViewConfiguration searchViewConfiguration;
        protected MapConfiguration mapConfiguration;

        protected Builder() {
        }

        public Builder setToolbarConfiguration(ToolbarConfiguration toolbarConfiguration) {
            this.toolbarConfiguration = toolbarConfiguration;
            return this;
        }

        public Builder setSearchViewConfiguration(SearchViewConfiguration searchViewConfiguration) {
            this.searchViewConfiguration = searchViewConfiguration;
            return this;
        }

        public Builder setMapConfiguration(MapConfiguration mapConfiguration) {
            this.mapConfiguration = mapConfiguration;
            return this;
        }

        public MapLayoutManager build() {
            return new MapLayoutManager(this);
        }
    }
}

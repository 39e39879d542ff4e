/*
 * Hosts a map fragment supplied by the builder inside the search-view layout. initView inflates a
 * layout holding the fragment container into the content group. The fragment is placed only when
 * startTransaction is called with a parent fragment. That call should come after initView, since
 * replace targets a container id inside the inflated layout. The lifecycle overrides only pass to
 * the parent; the fragment follows its own lifecycle through the child fragment manager.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.map.meridian.MeridianMapFragment;
import co.galtefen.databinding.LayoutMeridianMapLayoutManagerBinding;

public class MeridianMapLayoutManager extends SearchViewLayoutManager{

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Fixed at construction; the same instance is placed by every startTransaction call.
     */
    private MeridianMapFragment mMapFragment;

    private LayoutMeridianMapLayoutManagerBinding mBinding;

    public MeridianMapLayoutManager(Builder builder) {
        setToolbarConfiguration(builder.toolbarConfiguration);
        setSearchViewConfiguration(builder.searchViewConfiguration);
        this.mMapFragment = builder.meridianMapFragment;
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);

        ViewGroup mContainer = getContentViewGroup();

        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is attached to parent immediately, which puts meridian_map_fragment_container
        // into the content group.
        mBinding = LayoutMeridianMapLayoutManagerBinding.inflate(inflater, mContainer, true);
    }

    public void startTransaction(Fragment parentFragment) {
        Fragment mapFragment = this.mMapFragment;
        putFragment(parentFragment, mapFragment);
    }

    private void putFragment(Fragment parentFragment, Fragment fragment) {
        // Using the child fragment manager ties the map fragment's lifecycle to the parent
        // fragment.
        final FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so repeated calls leave a single
        // map fragment there.
        fragmentTransaction.replace(R.id.meridian_map_fragment_container, fragment);
        // The commit is scheduled, not run at once. It is allowed even after the parent's state
        // has been saved, but then the transaction is not part of that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onAttached(Bundle savedState) {
        super.onAttached(savedState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPaused() {
        super.onPaused();
    }

    @Override
    public void onResumed() {
        super.onResumed();
    }

    /**
     * Chainable setters; a fragment that was never set stays null.
     */
    public static final class Builder {

        protected ToolbarConfiguration toolbarConfiguration;
        protected SearchViewConfiguration searchViewConfiguration;
        protected MeridianMapFragment meridianMapFragment;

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

        public Builder setMeridianMapFragment(MeridianMapFragment meridianMapFragment) {
            this.meridianMapFragment = meridianMapFragment;
            return this;
        }

        public MeridianMapLayoutManager build() {
            return new MeridianMapLayoutManager(this);
        }
    }
}

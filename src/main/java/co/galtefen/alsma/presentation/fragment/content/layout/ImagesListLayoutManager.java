/*
 * Puts a data-bound list inside the ZoomLayout child of the zoomable layout, so the list is zoomed
 * together with that container. A Builder collects list, toolbar and background settings. The
 * constructor passes the toolbar and background settings to the parent and keeps the list
 * configuration until initView has inflated the binding. Setters that touch the binding do nothing
 * before initView has run.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.view.ZoomLayout;
import co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView;
import co.galtefen.databinding.LayoutListLayoutManagerBinding;

import java.lang.reflect.Field;

import timber.log.Timber;

public class ImagesListLayoutManager extends ZoomableLayoutManager implements ListableLayoutManager{

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Taken from the builder and applied once, at the end of initView; later changes go through
     * setListConfiguration straight to the binding, not through this field.
     */
    private ListConfiguration mListConfiguration;

    /**
     * Null until initView runs; setAdapter, setListConfiguration and getListView all check for
     * that.
     */
    private LayoutListLayoutManagerBinding mLayoutListManagerBinding;

    public ImagesListLayoutManager(Builder builder) {
        this.mListConfiguration = builder.mListConfiguration;
        setToolbarConfiguration(builder.mToolbarConfiguration);
        setBackground(builder.background);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if(mLayoutListManagerBinding != null) {
            mLayoutListManagerBinding.setListAdapter(adapter);
            // executePendingBindings pushes the new adapter into the views right away instead of
            // waiting for the next frame.
            mLayoutListManagerBinding.executePendingBindings();
        }
    }

    public void setListConfiguration(ListConfiguration listConfiguration) {
        if(mLayoutListManagerBinding != null) {
            mLayoutListManagerBinding.setListConfiguration(listConfiguration);
            mLayoutListManagerBinding.executePendingBindings();
        }
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);

        ViewGroup parent = getContentViewGroup();

        LayoutInflater inflater = LayoutInflater.from(context);

        // The binding is not attached to parent here, because its root is added to the ZoomLayout
        // found below.
        mLayoutListManagerBinding = LayoutListLayoutManagerBinding.inflate(inflater,parent,false);

        // Runs before the list is attached, so the list is measured with
        // ALLOW_SIZE_IN_UNSPECIFIED_SPEC set to false from its first layout pass.
        setMeasurementFix();

        // Only the first ZoomLayout among the direct children receives the list. If there is none,
        // the binding still exists but its root never enters the view hierarchy.
        if (parent.getChildCount() > 0) {
            for (int i = 0; i<parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ZoomLayout) {
                    ((ZoomLayout) child).addView(mLayoutListManagerBinding.getRoot());
                    break;
                }
            }
        }
        // The builder's configuration is applied only now, because a call before the binding
        // existed would have been ignored.
        setListConfiguration(mListConfiguration);
    }

    /**
     * Looks the field up with getDeclaredField on the runtime class of the list view, and that
     * search covers only fields declared on that exact class. Any failure is logged and the list
     * keeps its default behaviour.
     */
    private void setMeasurementFix() {
        PageSupportingRecyclerView listView = mLayoutListManagerBinding.list;
        try {
            Field field = listView.getClass().getDeclaredField("ALLOW_SIZE_IN_UNSPECIFIED_SPEC");
            // Accessibility is turned back off afterwards only if it was off at the start.
            boolean isAccessible = field.isAccessible();
            if (!isAccessible) {
                field.setAccessible(true);
            }
            field.set(listView, false);
            if (!isAccessible) {
                field.setAccessible(false);
            }
        } catch (NoSuchFieldException e) {
            Timber.e(e, "Didn't found field ALLOW_SIZE_IN_UNSPECIFIED_SPEC in recycler view");
        } catch (IllegalAccessException e) {
            Timber.e(e, "Didn't have access to field ALLOW_SIZE_IN_UNSPECIFIED_SPEC in recycler view");
        }
    }

    @Override
    public View getListView() {
        // Returns null before initView.
        return mLayoutListManagerBinding == null ? null : mLayoutListManagerBinding.list;
    }

    /**
     * Each setter returns the builder for chaining; any value left unset reaches the constructor
     * as null.
     */
    public static class Builder{

        protected ListConfiguration mListConfiguration;
        protected ToolbarConfiguration	mToolbarConfiguration;
        protected Drawable background;

        protected Builder() {}

        public Builder setToolbarConfiguration(ToolbarConfiguration toolbarConfiguration) {
            mToolbarConfiguration = toolbarConfiguration;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setListConfiguration(ListConfiguration listConfiguration) {
            mListConfiguration = listConfiguration;
            return this;
        }

        public ImagesListLayoutManager build(){
            return new ImagesListLayoutManager(this);
        }
    }
}

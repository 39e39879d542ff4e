/*
 * Implements the media-screen binding. The constructor takes the root layout, pager, back image
 * and download button from a four-slot array. Each setter stores its value, sets one bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings then touches only the views
 * whose bits changed. The bits are 0x1 top padding, 0x2 back listener, 0x4 adapter, 0x8 download
 * listener and 0x10 full invalidation.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMediaBindingImpl extends ActivityMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so all four slots are found through the
        // binding tags the layout puts on its views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.downloadButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clearing the tags after mapping leaves each view's tag free for other use.
        this.mboundView2.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass apply every value, including nulls
        // and the default padding of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null for id 54 throws a NullPointerException when unboxed to int; unknown ids return
        // false.
        if (54 == variableId) {
            setTopPadding((int) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else if (23 == variableId) {
            setDownloadClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopPadding(int TopPadding) {
        this.mTopPadding = TopPadding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.viewpager.widget.PagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setDownloadClickListener(@Nullable android.view.View.OnClickListener DownloadClickListener) {
        this.mDownloadClickListener = DownloadClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock the setters hold keeps a concurrent
        // setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topPadding = mTopPadding;
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        androidx.viewpager.widget.PagerAdapter adapter = mAdapter;
        android.view.View.OnClickListener downloadClickListener = mDownloadClickListener;

        // Each test pairs a setter bit with 0x10. After setAdapter alone the flags are 0x4, so
        // only 0x14 matches and only the pager gets its adapter; after invalidateAll every block
        // runs.
        if ((dirtyFlags & 0x18L) != 0) {
            this.downloadButton.setOnClickListener(downloadClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The padding goes on the root layout, mboundView0, not on the pager.
            co.galtefen.alsma.presentation.other.BindingAdapters.setPaddingTop(this.mboundView0, topPadding);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // mboundView2 is the back control; it has no public field, so its listener is set only
            // through this binding.
            this.mboundView2.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

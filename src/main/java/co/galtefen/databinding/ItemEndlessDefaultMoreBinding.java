/*
 * Declares the abstract binding for the item_endless_default_more layout, which holds an error
 * button, an error title and a progress bar. It also holds two bindable values, the progress-mode
 * flag and the try-again click listener, whose setters a concrete subclass must implement. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * that layout id, using DataBindingUtil's default component when the caller gives none.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class ItemEndlessDefaultMoreBinding extends ViewDataBinding {
    /**
     * These three views are marked non-null and are assigned once in the constructor.
     */
    @NonNull
    public final Button errorButton;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView errorTitle;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected boolean mModeProgress;
    @Bindable
    protected View.OnClickListener mTryAgainClickListener;

    /**
     * Keeps the view references the subclass unpacked from the layout; the bindable values start
     * as false and null.
     */
    protected ItemEndlessDefaultMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button errorButton, co.galtefen.alsma.presentation.view.text.AbsTextView errorTitle, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorButton = errorButton;
        this.errorTitle = errorTitle;
        this.progressBar = progressBar;
    }

    public boolean getModeProgress() {
        return mModeProgress;
    }

    /**
     * Returns the listener last passed to the setter, or null if none was set.
     */
    public View.OnClickListener getTryAgainClickListener() {
        return mTryAgainClickListener;
    }

    public abstract void setModeProgress(boolean modeProgress);

    public abstract void setTryAgainClickListener(View.OnClickListener tryAgainClickListener);

    public static ItemEndlessDefaultMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEndlessDefaultMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ItemEndlessDefaultMoreBinding>inflateInternal(inflater, R.layout.item_endless_default_more, root, attachToRoot, component);
    }

    public static ItemEndlessDefaultMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEndlessDefaultMoreBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attaching, so the caller adds the root view to a parent
        // itself.
        return ViewDataBinding.<ItemEndlessDefaultMoreBinding>inflateInternal(inflater, R.layout.item_endless_default_more, null, false, component);
    }

    public static ItemEndlessDefaultMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEndlessDefaultMoreBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_endless_default_more.
        return (ItemEndlessDefaultMoreBinding)bind(component, view, R.layout.item_endless_default_more);
    }
}

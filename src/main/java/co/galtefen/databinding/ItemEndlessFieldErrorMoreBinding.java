/*
 * Declares the view fields and bindable state for the item_endless_field_error_more layout and the
 * static ways to build it. Subclasses supply setModeProgress and setMessage, which update
 * mModeProgress and mMessage and schedule the view update, and the getters read those fields back.
 * Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_endless_field_error_more.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

/**
 * Abstract binding for the endless-list footer of a field list: a progress bar, or the error
 * message given to it.
 */
public abstract class ItemEndlessFieldErrorMoreBinding extends ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView errorTitle;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected boolean mModeProgress;
    @Bindable
    protected String mMessage;

    /**
     * The subclass passes views it has already located; _localFieldCount tells the base class how
     * many observable fields to watch.
     */
    protected ItemEndlessFieldErrorMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.alsma.presentation.view.text.AbsTextView errorTitle, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTitle = errorTitle;
        this.progressBar = progressBar;
    }

    /**
     * Returns the last stored value, which is false until a setter runs.
     */
    public boolean getModeProgress() {
        return mModeProgress;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setModeProgress(boolean modeProgress);

    public abstract void setMessage(@Nullable String message);

    /**
     * Uses the default component; root supplies layout parameters, and with attachToRoot true it
     * also receives the inflated view.
     */
    @NonNull
    public static ItemEndlessFieldErrorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEndlessFieldErrorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEndlessFieldErrorMoreBinding>inflateInternal(inflater, R.layout.item_endless_field_error_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemEndlessFieldErrorMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEndlessFieldErrorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEndlessFieldErrorMoreBinding>inflateInternal(inflater, R.layout.item_endless_field_error_more, null, false, component);
    }

    /**
     * Binds to a view that is already inflated.
     */
    public static ItemEndlessFieldErrorMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from item_endless_field_error_more.
     */
    @Deprecated
    public static ItemEndlessFieldErrorMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEndlessFieldErrorMoreBinding)bind(component, view, R.layout.item_endless_field_error_more);
    }
}

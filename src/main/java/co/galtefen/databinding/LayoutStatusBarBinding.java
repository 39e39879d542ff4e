/*
 * Declares the view handles and two bindable values (a colour int and a text string) for the
 * status bar layout, plus factories that inflate layout_status_bar or attach to a view already
 * built from it. As in the search bar binding, the setters are abstract and implemented by a
 * concrete subclass that schedules the view update. The getters return the stored fields
 * unchanged. The factories differ only in whether a parent, an attach flag and a binding component
 * are supplied.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutStatusBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AbsTextView statusBarText;

    /**
     * Stays 0 until a value is set.
     */
    @Bindable
    protected int mStatusBarColor;

    /**
     * Null until set; nothing in this class checks for that.
     */
    @Bindable
    protected String mStatusText;

    /**
     * Keeps the root LinearLayout and the text view so that callers can reach them without lookups
     * by id.
     */
    protected LayoutStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootView, AbsTextView statusBarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.statusBarText = statusBarText;
    }

    public abstract void setStatusBarColor(int statusBarColor);

    public int getStatusBarColor() {
        return mStatusBarColor;
    }

    public abstract void setStatusText(String statusText);

    public String getStatusText() {
        return mStatusText;
    }

    /**
     * With attachToRoot true, the inflated bar is added to root; the default binding component is
     * used.
     */
    @NonNull
    public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutStatusBarBinding>inflateInternal(inflater, R.layout.layout_status_bar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must place the returned root view into a hierarchy.
     */
    @NonNull
    public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutStatusBarBinding>inflateInternal(inflater, R.layout.layout_status_bar, null, false, component);
    }
    /**
     * The given view must have been inflated from layout_status_bar; otherwise the cast does not
     * yield this binding.
     */
    public static LayoutStatusBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStatusBarBinding)bind(component, view, R.layout.layout_status_bar);
    }
}

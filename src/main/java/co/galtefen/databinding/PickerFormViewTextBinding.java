/*
 * Holds typed handles to the views of the picker_form_view_text layout plus one bindable boolean,
 * mIsNotAtView, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Each factory hands the layout id to the ViewDataBinding machinery, which
 * builds the concrete subclass. PickerFormViewTextBindingImpl passes the located views into the
 * protected constructor and implements setIsNotAtView, while the getter here reads back the stored
 * flag.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class PickerFormViewTextBinding extends ViewDataBinding {

    /**
     * Mode flag that the subclass reads when it lays out the title row; it is false until a setter
     * call, since Java zero-initialises boolean fields.
     */
    @Bindable
    protected boolean mIsNotAtView;
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageRemove;
    @NonNull
    public final LinearLayout leftLabelLayout;
    @NonNull
    public final AbsTextView leftLabelTitle;
    @NonNull
    public final ImageView leftLabelTitleImage;
    @NonNull
    public final TextView mandatory;
    @NonNull
    public final TextView mandatoryLeftLabel;
    @NonNull
    public final AbsTextView text;
    @NonNull
    public final AbsTextView title;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View topSeparator;

    /**
     * Only stores the views: twelve handles that the subclass pulls from its mapped slot array, in
     * exactly this parameter order.
     */
    protected PickerFormViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomSeparator, ImageView image, ImageView imageRemove, LinearLayout leftLabelLayout,
        AbsTextView leftLabelTitle, ImageView leftLabelTitleImage, TextView mandatory,
        TextView mandatoryLeftLabel, AbsTextView text, AbsTextView title,
        RelativeLayout titleLayout, View topSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.image = image;
        this.imageRemove = imageRemove;
        this.leftLabelLayout = leftLabelLayout;
        this.leftLabelTitle = leftLabelTitle;
        this.leftLabelTitleImage = leftLabelTitleImage;
        this.mandatory = mandatory;
        this.mandatoryLeftLabel = mandatoryLeftLabel;
        this.text = text;
        this.title = title;
        this.titleLayout = titleLayout;
        this.topSeparator = topSeparator;
    }

    public abstract void setIsNotAtView(boolean isNotAtView);

    public boolean getIsNotAtView() {
        return mIsNotAtView;
    }

    /**
     * Uses the default binding component; passing a parent with attachToRoot false lets that
     * parent supply layout params without the view being added to it.
     */
    @NonNull
    public static PickerFormViewTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerFormViewTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PickerFormViewTextBinding>inflateInternal(inflater, R.layout.picker_form_view_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the returned root view is detached.
     */
    @NonNull
    public static PickerFormViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerFormViewTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PickerFormViewTextBinding>inflateInternal(inflater, R.layout.picker_form_view_text, null, false, component);
    }

    /**
     * Wraps a view already inflated from picker_form_view_text; the result is cast to this type,
     * so the view must come from that layout.
     */
    public static PickerFormViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickerFormViewTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (PickerFormViewTextBinding)bind(component, view, R.layout.picker_form_view_text);
    }
}

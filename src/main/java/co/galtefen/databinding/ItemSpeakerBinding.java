/*
 * Declares the binding for the speaker item layout, exposing its image and name views. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.item_speaker. The overloads
 * without a component use DataBindingUtil's default component, and the concrete subclass supplies
 * the mapped views to the constructor.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemSpeakerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemSpeakerImage;
    @NonNull
    public final AbsTextView itemSpeakerName;

    /**
     * The view fields are final and are assigned once here from views the subclass has already
     * mapped.
     */
    protected ItemSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemSpeakerImage, AbsTextView itemSpeakerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSpeakerImage = itemSpeakerImage;
        this.itemSpeakerName = itemSpeakerName;
    }

    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate path ends in the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged. When attachToRoot is false, root
        // only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<ItemSpeakerBinding>inflateInternal(inflater, R.layout.item_speaker, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view is detached and has no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemSpeakerBinding>inflateInternal(inflater, R.layout.item_speaker, null, false, component);
    }

    public static ItemSpeakerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @Deprecated
    public static ItemSpeakerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view's layout is item_speaker; this entry point is for views
        // inflated without the binding.
        return (ItemSpeakerBinding)bind(component, view, R.layout.item_speaker);
    }
}

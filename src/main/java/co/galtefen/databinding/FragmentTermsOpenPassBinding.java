/*
 * Declares the view handles for the terms-pass layout and the static entry points that inflate or
 * bind it. Every inflate and bind overload ends in inflateInternal or bind with the
 * fragment_terms_open_pass layout id. Overloads without a component pass the default one, and each
 * result is cast to this type. A concrete subclass supplies the seven final view fields through
 * the protected constructor, in the order its parameters list them.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentTermsOpenPassBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once, in the constructor, from whatever the subclass
     * passes in.
     */
    public final AbsTextView agreeBtn;

    public final AbsTextView agreeLabel;

    public final CheckBox agreeSwitch;

    public final AbsTextView cancelBtn;

    public final AbsEditText codeEdit;

    public final AbsTextView codeLabel;

    public final AbsTextView title;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the views are
     * stored as given and are not checked.
     */
    protected FragmentTermsOpenPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AbsTextView agreeBtn, AbsTextView agreeLabel, CheckBox agreeSwitch, AbsTextView cancelBtn,
        AbsEditText codeEdit, AbsTextView codeLabel, AbsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeBtn = agreeBtn;
        this.agreeLabel = agreeLabel;
        this.agreeSwitch = agreeSwitch;
        this.cancelBtn = cancelBtn;
        this.codeEdit = codeEdit;
        this.codeLabel = codeLabel;
        this.title = title;
    }

    @NonNull
    public static FragmentTermsOpenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default binding component, so callers need not hold one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOpenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root serves as the parent for layout parameters. With attachToRoot false, the inflated
        // view is returned without being added to root.
        return (FragmentTermsOpenPassBinding)inflateInternal(inflater, co.galtefen.R.layout.fragment_terms_open_pass, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTermsOpenPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, which inflates
        // without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOpenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // returned detached.
        return (FragmentTermsOpenPassBinding)inflateInternal(inflater, co.galtefen.R.layout.fragment_terms_open_pass, null, false, component);
    }

    @NonNull
    public static FragmentTermsOpenPassBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOpenPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_terms_open_pass, so that its
        // binding is of this type.
        return (FragmentTermsOpenPassBinding)bind(component, view, co.galtefen.R.layout.fragment_terms_open_pass);
    }
}

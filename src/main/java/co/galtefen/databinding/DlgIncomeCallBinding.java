/*
 * Abstract binding for the dlg_income_call layout. It exposes seven views as final public fields
 * and three bindable values: an answer click listener, a decline click listener and a flag for an
 * ongoing call. The constructor receives views already pulled out of the layout by the concrete
 * binding. Setters are abstract and getters return the stored fields, while static inflate and
 * bind methods build an instance from the layout or from an existing view.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.webrtc.ui.widget.IncomingCallAvatarView;

public abstract class DlgIncomeCallBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the view the concrete binding
     * mapped out of the layout.
     */
    @NonNull
    public final IncomingCallAvatarView activeCallView;
    @NonNull
    public final ImageView answerBtn;
    @NonNull
    public final AbsTextView answerText;
    @NonNull
    public final LinearLayout callsContainer;
    @NonNull
    public final ImageView declineBtn;
    @NonNull
    public final AbsTextView declineText;
    @NonNull
    public final IncomingCallAvatarView incomingCallView;

    @Bindable
    @Nullable
    protected View.OnClickListener mAnswerClickListener;
    /**
     * False until a setter runs. In DlgIncomeCallBindingImpl it decides whether activeCallView is
     * shown.
     */
    @Bindable
    protected boolean mHasOngoingCall;
    @Bindable
    @Nullable
    protected View.OnClickListener mDeclineClickListener;
    /**
     * The views arrive in this fixed parameter order, and the subclass maps its layout slots onto
     * these parameters.
     */
    protected DlgIncomeCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncomingCallAvatarView activeCallView, ImageView answerBtn, AbsTextView answerText,
        LinearLayout callsContainer, ImageView declineBtn, AbsTextView declineText,
        IncomingCallAvatarView incomingCallView) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.activeCallView = activeCallView;
        this.answerBtn = answerBtn;
        this.answerText = answerText;
        this.callsContainer = callsContainer;
        this.declineBtn = declineBtn;
        this.declineText = declineText;
        this.incomingCallView = incomingCallView;
    }
    public abstract void setAnswerClickListener(@Nullable View.OnClickListener AnswerClickListener);
    @Nullable
    public View.OnClickListener getAnswerClickListener() {
        return mAnswerClickListener;
    }
    public abstract void setHasOngoingCall(boolean HasOngoingCall);
    public boolean getHasOngoingCall() {
        return mHasOngoingCall;
    }
    public abstract void setDeclineClickListener(@Nullable View.OnClickListener DeclineClickListener);
    @Nullable
    public View.OnClickListener getDeclineClickListener() {
        return mDeclineClickListener;
    }
    @NonNull
    public static DlgIncomeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgIncomeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates dlg_income_call against root, attaching only when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<DlgIncomeCallBinding>inflateInternal(inflater, co.galtefen.R.layout.dlg_income_call, root, attachToRoot, component);
    }
    @NonNull
    public static DlgIncomeCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgIncomeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is not attached anywhere.
        return ViewDataBinding.<DlgIncomeCallBinding>inflateInternal(inflater, co.galtefen.R.layout.dlg_income_call, null, false, component);
    }
    @NonNull
    public static DlgIncomeCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgIncomeCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is produced. The cast holds only for a view
        // that is the root of dlg_income_call.
        return (DlgIncomeCallBinding)bind(component, view, co.galtefen.R.layout.dlg_income_call);
    }
}

/*
 * Binding for the call_fragment_new layout. It exposes eleven views of a call screen as final
 * fields, among them header buttons, the participants widget, and the no-answer text and buttons.
 * It also declares three bindable values, an answer listener, a decline listener and a no-answer
 * visibility flag, which a subclass applies. Callers get it through inflate or bind and then pass
 * the values through the abstract setters. Each getter returns the stored value, not state read
 * from the views.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.view.ParticipantsWidget;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.webrtc.ui.widget.NoAnswerButtons;

public abstract class CallFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAddParticipants;

  @NonNull
  public final AppCompatImageView btnCallBackHeader;

  @NonNull
  public final AppCompatImageView btnCallChatHeader;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView lblCallName;

  @NonNull
  public final ImageView minimizedView;

  @NonNull
  public final NoAnswerButtons noAnswerButtons;

  @NonNull
  public final AbsTextView noAnswerText;

  @NonNull
  public final ParticipantsWidget participantsWidget;

  /**
   * A view field separate from the _root argument: getRoot on the base class returns the _root
   * given to its constructor, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Listeners are stored as given; the setter annotations allow null.
   */
  @Bindable
  protected View.OnClickListener mAnswerClickListener;

  @Bindable
  protected View.OnClickListener mDeclineClickListener;

  /**
   * Boxed Boolean, so it has three states: true, false, and null before any value is set.
   */
  @Bindable
  protected Boolean mNoAnswerVisibility;

  /**
   * Each view argument goes into its final field; only _bindingComponent, _root and
   * _localFieldCount are passed to the base class.
   */
  protected CallFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAddParticipants, AppCompatImageView btnCallBackHeader,
      AppCompatImageView btnCallChatHeader, ImageView chatImage, FrameLayout container,
      TextView lblCallName, ImageView minimizedView, NoAnswerButtons noAnswerButtons,
      AbsTextView noAnswerText, ParticipantsWidget participantsWidget, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddParticipants = btnAddParticipants;
    this.btnCallBackHeader = btnCallBackHeader;
    this.btnCallChatHeader = btnCallChatHeader;
    this.chatImage = chatImage;
    this.container = container;
    this.lblCallName = lblCallName;
    this.minimizedView = minimizedView;
    this.noAnswerButtons = noAnswerButtons;
    this.noAnswerText = noAnswerText;
    this.participantsWidget = participantsWidget;
    this.root = root;
  }

  /**
   * Implemented by the subclass, which stores the listener in mAnswerClickListener.
   */
  public abstract void setAnswerClickListener(@Nullable View.OnClickListener AnswerClickListener);

  @Nullable
  public View.OnClickListener getAnswerClickListener() {
    return mAnswerClickListener;
  }

  /**
   * Implemented by the subclass, which stores the listener in mDeclineClickListener.
   */
  public abstract void setDeclineClickListener(@Nullable View.OnClickListener DeclineClickListener);

  @Nullable
  public View.OnClickListener getDeclineClickListener() {
    return mDeclineClickListener;
  }

  /**
   * Accepts null, in which case getNoAnswerVisibility returns null rather than false.
   */
  public abstract void setNoAnswerVisibility(@Nullable Boolean NoAnswerVisibility);

  @Nullable
  public Boolean getNoAnswerVisibility() {
    return mNoAnswerVisibility;
  }

  @NonNull
  public static CallFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated tree is
   * added to it.
   */
  @NonNull
  @Deprecated
  public static CallFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CallFragmentNewBinding)ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.call_fragment_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CallFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return (CallFragmentNewBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, co.galtefen.R.layout.call_fragment_new, null, false, bindingComponent);
  }

  @NonNull
  public static CallFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallFragmentNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the runtime's result to this type, which holds only for a view inflated from
    // call_fragment_new.
    return (CallFragmentNewBinding)bind(bindingComponent, view, co.galtefen.R.layout.call_fragment_new);
  }
}

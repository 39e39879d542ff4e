/*
 * Declares the view fields and factory methods for the day agenda toolbar layout, whose one
 * bindable property, toolbarBg, is set through a setter left to
 * DayAgendaFragmentLayoutStandaloneBindingImpl. The inflate overloads inflate
 * R.layout.day_agenda_fragment_layout_standalone, and the bind overloads wrap a view already
 * inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * statusBar is a nested binding for the included status bar layout.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class DayAgendaFragmentLayoutStandaloneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addEvent;

  @NonNull
  public final ImageView agendaBtn;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final AbsTextView title;

  @NonNull
  public final AbsTextView todayText;

  @NonNull
  public final FrameLayout top;

  /**
   * Stored by the subclass's setToolbarBg and returned by getToolbarBg; it stays 0 until that
   * setter runs.
   */
  @Bindable
  protected int mToolbarBg;

  protected DayAgendaFragmentLayoutStandaloneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addEvent, ImageView agendaBtn, ImageView backArrow,
      FrameLayout content, LayoutStatusBarBinding statusBar, AbsTextView title,
      AbsTextView todayText, FrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvent = addEvent;
    this.agendaBtn = agendaBtn;
    this.backArrow = backArrow;
    this.content = content;
    this.statusBar = statusBar;
    // setContainedBinding links the nested statusBar binding to this one, so its rebind requests
    // go through this binding.
    setContainedBinding(this.statusBar);
    this.title = title;
    this.todayText = todayText;
    this.top = top;
  }

  public abstract void setToolbarBg(int toolbarBg);

  public int getToolbarBg() {
    return mToolbarBg;
  }

  @NonNull
  public static DayAgendaFragmentLayoutStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root supplies only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayAgendaFragmentLayoutStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DayAgendaFragmentLayoutStandaloneBinding)inflateInternal(inflater, R.layout.day_agenda_fragment_layout_standalone, root, attachToRoot, component);
  }

  @NonNull
  public static DayAgendaFragmentLayoutStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayAgendaFragmentLayoutStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DayAgendaFragmentLayoutStandaloneBinding)inflateInternal(inflater, R.layout.day_agenda_fragment_layout_standalone, null, false, component);
  }

  public static DayAgendaFragmentLayoutStandaloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayAgendaFragmentLayoutStandaloneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from day_agenda_fragment_layout_standalone.
    return (DayAgendaFragmentLayoutStandaloneBinding)bind(component, view, R.layout.day_agenda_fragment_layout_standalone);
  }
}

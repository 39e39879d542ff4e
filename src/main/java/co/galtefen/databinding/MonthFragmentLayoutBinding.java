/*
 * Holds typed references to the views of the month_fragment_layout layout, and creates them either
 * by inflating that layout or by binding a view that already exists. Each inflate or bind overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Those overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.month_fragment_layout. The constructor assigns every view field exactly once, so the
 * references stay fixed for the life of the binding. Rebinding behaviour is left to a concrete
 * subclass.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.AbsToolbar;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class MonthFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton add;

  @NonNull
  public final ImageButton agenda;

  @NonNull
  public final AbsTextView back;

  @NonNull
  public final View barBottomBorder;

  @NonNull
  public final AbsTextView fridayShortLabel;

  @NonNull
  public final View list;

  @NonNull
  public final AbsTextView mondayShortLabel;

  @NonNull
  public final FrameLayout monthAgenda;

  @NonNull
  public final AbsTextView saturdayShortLabel;

  /**
   * statusBar is not a plain view. It is the binding of an included layout, with its own dirty
   * state and its own bind pass.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final AbsTextView sundayShortLabel;

  @NonNull
  public final AbsTextView thursdayShortLabel;

  @NonNull
  public final AbsTextView today;

  @NonNull
  public final AbsToolbar toolbar;

  @NonNull
  public final AbsTextView tuesdayShortLabel;

  @NonNull
  public final AbsTextView wednesdayShortLabel;

  @NonNull
  public final LinearLayout weekDaysContainer;

  /**
   * The views arrive already located by the subclass, in the order of this parameter list.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected MonthFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton add, ImageButton agenda, AbsTextView back, View barBottomBorder,
      AbsTextView fridayShortLabel, View list, AbsTextView mondayShortLabel,
      FrameLayout monthAgenda, AbsTextView saturdayShortLabel, LayoutStatusBarBinding statusBar,
      AbsTextView sundayShortLabel, AbsTextView thursdayShortLabel, AbsTextView today,
      AbsToolbar toolbar, AbsTextView tuesdayShortLabel, AbsTextView wednesdayShortLabel,
      LinearLayout weekDaysContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.agenda = agenda;
    this.back = back;
    this.barBottomBorder = barBottomBorder;
    this.fridayShortLabel = fridayShortLabel;
    this.list = list;
    this.mondayShortLabel = mondayShortLabel;
    this.monthAgenda = monthAgenda;
    this.saturdayShortLabel = saturdayShortLabel;
    this.statusBar = statusBar;
    // Links the nested status-bar binding to this one so it is treated as part of this binding. It
    // reads this.statusBar, so it has to come after that field is assigned.
    setContainedBinding(this.statusBar);
    this.sundayShortLabel = sundayShortLabel;
    this.thursdayShortLabel = thursdayShortLabel;
    this.today = today;
    this.toolbar = toolbar;
    this.tuesdayShortLabel = tuesdayShortLabel;
    this.wednesdayShortLabel = wednesdayShortLabel;
    this.weekDaysContainer = weekDaysContainer;
  }

  @NonNull
  public static MonthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the usual LayoutInflater rule. When attachToRoot is true and root is non-null, the
    // inflated hierarchy is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonthFragmentLayoutBinding>inflateInternal(inflater, R.layout.month_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MonthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new hierarchy is not attached
    // anywhere.
    return ViewDataBinding.<MonthFragmentLayoutBinding>inflateInternal(inflater, R.layout.month_fragment_layout, null, false, component);
  }

  public static MonthFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The result is cast to
    // this type, so view must be the root of a month_fragment_layout hierarchy.
    return (MonthFragmentLayoutBinding)bind(component, view, R.layout.month_fragment_layout);
  }
}

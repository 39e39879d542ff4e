/*
 * Typed handle for the fragment_years layout. It holds final references to the add button, the
 * included status bar binding, the today label, the top frame, the years list and the toolbar,
 * plus one bindable int for the toolbar background. A concrete subclass passes the located views
 * to the protected constructor and implements setToolbarBg. Every static inflate and bind overload
 * ends in a ViewDataBinding call keyed to R.layout.fragment_years.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentYearsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final AbsTextView todayText;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final RecyclerView yearsList;

  @NonNull
  public final RelativeLayout yearsToolbar;

  /**
   * Holds the last value given to setToolbarBg and is 0 until a setter runs; getToolbarBg only
   * reads it and never triggers a rebind.
   */
  @Bindable
  protected int mToolbarBg;

  protected FragmentYearsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, LayoutStatusBarBinding statusBar, AbsTextView todayText,
      FrameLayout top, RecyclerView yearsList, RelativeLayout yearsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.statusBar = statusBar;
    // Marks the included status bar binding as contained in this one, so its rebind requests are
    // passed up and carried out in this binding's passes.
    setContainedBinding(this.statusBar);
    this.todayText = todayText;
    this.top = top;
    this.yearsList = yearsList;
    this.yearsToolbar = yearsToolbar;
  }

  public abstract void setToolbarBg(int toolbarBg);

  public int getToolbarBg() {
    return mToolbarBg;
  }

  @NonNull
  public static FragmentYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so this overload inflates exactly as the
    // four-argument one does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYearsBinding>inflateInternal(inflater, R.layout.fragment_years, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and parent layout params are not
    // applied; the caller adds the root to a container.
    return ViewDataBinding.<FragmentYearsBinding>inflateInternal(inflater, R.layout.fragment_years, null, false, component);
  }

  @NonNull
  public static FragmentYearsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind with explicit bindingComponent
   */
  @Deprecated
  @NonNull
  public static FragmentYearsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_years layout; the library looks up the binding for
    // that layout id and the cast narrows it.
    return (FragmentYearsBinding)bind(component, view, R.layout.fragment_years);
  }
}

/*
 * Typed handle for the grand_total_bar layout. It holds four text views, a separator view and
 * three bindable values: the order count line, the grand total line and a background colour. A
 * concrete subclass passes the located views into the protected constructor and implements the
 * three setters. The static inflate and bind overloads all end in ViewDataBinding calls keyed to
 * R.layout.grand_total_bar.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class GrandTotalBarBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView grandTotal;

  @NonNull
  public final AbsTextView grandTotalTitle;

  @NonNull
  public final AbsTextView orderCount;

  @NonNull
  public final AbsTextView orderCountTitle;

  @NonNull
  public final View separator;

  /**
   * These three fields hold the last values given to their setters. The strings start null and the
   * colour starts 0 until a setter runs, and the getters only read them.
   */
  @Bindable
  protected String mOrderCountLine;

  @Bindable
  protected String mGrandTotalLine;

  @Bindable
  protected int mBgColor;

  protected GrandTotalBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView grandTotal, AbsTextView grandTotalTitle, AbsTextView orderCount,
      AbsTextView orderCountTitle, View separator) {
    // No included layouts here, so nothing is registered as a contained binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.grandTotal = grandTotal;
    this.grandTotalTitle = grandTotalTitle;
    this.orderCount = orderCount;
    this.orderCountTitle = orderCountTitle;
    this.separator = separator;
  }

  public abstract void setOrderCountLine(String orderCountLine);

  public abstract void setGrandTotalLine(String grandTotalLine);

  public abstract void setBgColor(int bgColor);

  public String getOrderCountLine() {
    return mOrderCountLine;
  }

  public String getGrandTotalLine() {
    return mGrandTotalLine;
  }

  public int getBgColor() {
    return mBgColor;
  }

  @NonNull
  public static GrandTotalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this overload matches the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static GrandTotalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrandTotalBarBinding>inflateInternal(inflater, R.layout.grand_total_bar, root, attachToRoot, component);
  }

  @NonNull
  public static GrandTotalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static GrandTotalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<GrandTotalBarBinding>inflateInternal(inflater, R.layout.grand_total_bar, null, false, component);
  }

  @NonNull
  public static GrandTotalBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind with explicit bindingComponent
   */
  @Deprecated
  @NonNull
  public static GrandTotalBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a grand_total_bar layout; the library resolves the binding for
    // that layout id and the cast narrows it.
    return (GrandTotalBarBinding)bind(component, view, R.layout.grand_total_bar);
  }
}

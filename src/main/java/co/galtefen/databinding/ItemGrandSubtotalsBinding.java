/*
 * Gives typed access to a view inflated from R.layout.item_grand_subtotals: a public container
 * field and one bindable SR value. The static inflate and bind factories all end in
 * ViewDataBinding helpers with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A new SR goes in through the abstract setAlterantiveSr,
 * which a subclass implements.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public abstract class ItemGrandSubtotalsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * getAlterantiveSr reads this field directly, so it returns whatever a subclass setter last
   * stored here.
   */
  @Bindable
  protected SR mAlterantiveSr;

  protected ItemGrandSubtotalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setAlterantiveSr(SR alterantiveSr);

  public SR getAlterantiveSr() {
    return mAlterantiveSr;
  }

  public static ItemGrandSubtotalsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrandSubtotalsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemGrandSubtotalsBinding>inflateInternal(inflater, R.layout.item_grand_subtotals, root, attachToRoot, bindingComponent);
  }

  public static ItemGrandSubtotalsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrandSubtotalsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any view group.
    return ViewDataBinding.<ItemGrandSubtotalsBinding>inflateInternal(inflater, R.layout.item_grand_subtotals, null, false, bindingComponent);
  }

  public static ItemGrandSubtotalsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrandSubtotalsBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from item_grand_subtotals.
    return (ItemGrandSubtotalsBinding)bind(bindingComponent, view, R.layout.item_grand_subtotals);
  }
}

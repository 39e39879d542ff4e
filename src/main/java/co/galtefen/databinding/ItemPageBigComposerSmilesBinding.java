/*
 * Exposes the views of the item_page_big_composer_smiles layout and two click listeners that
 * callers can set on it. Callers inflate or bind the layout through the static factories, then
 * call the listener setters. The setters are abstract here; the subclass stores each listener,
 * marks it dirty and later attaches it to the delete icon or the search bar. The getters return
 * the stored value whether or not it has reached a view yet.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("ALL")
public abstract class ItemPageBigComposerSmilesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bigComposerDeleteSymbol;
    /**
     * Typed only as View; the search click listener is attached to it, so any view type in the
     * layout works.
     */
    @NonNull
    public final View bigComposerSearchBar;
    /**
     * Found by its id rather than through a bound expression, so it carries no binding of its own.
     */
    @NonNull
    public final RelativeLayout bigComposerSearchEmojiLayout;
    @NonNull
    public final AbsTextView bigComposerSearchEmojiLayoutTitle;
    @NonNull
    public final ImageView bigComposerSearchIcon;
    /**
     * The list of smiles; this class never fills it, so the owner must set its adapter.
     */
    @NonNull
    public final RecyclerView itemPageBigComposerSmilesRecyclerView;
    /**
     * The subclass setter writes this and queues a rebind, so the listener reaches the delete icon
     * only when executeBindings runs.
     */
    @Bindable
    protected View.OnClickListener mOnDeleteSymbolClickListener;
    @Bindable
    protected View.OnClickListener mOnSearchSmilesClickListener;

    /**
     * Each view argument is stored once in a final field; the subclass passes them in a fixed
     * order taken from its bindings array.
     */
    protected ItemPageBigComposerSmilesBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, ImageView bigComposerDeleteSymbol, View bigComposerSearchBar, RelativeLayout bigComposerSearchEmojiLayout, AbsTextView bigComposerSearchEmojiLayoutTitle, ImageView bigComposerSearchIcon, RecyclerView itemPageBigComposerSmilesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigComposerDeleteSymbol = bigComposerDeleteSymbol;
        this.bigComposerSearchBar = bigComposerSearchBar;
        this.bigComposerSearchEmojiLayout = bigComposerSearchEmojiLayout;
        this.bigComposerSearchEmojiLayoutTitle = bigComposerSearchEmojiLayoutTitle;
        this.bigComposerSearchIcon = bigComposerSearchIcon;
        this.itemPageBigComposerSmilesRecyclerView = itemPageBigComposerSmilesRecyclerView;
    }

    /**
     * Implementations must store the listener and schedule a rebind; a null listener removes the
     * click handler at the next rebind.
     */
    public abstract void setOnDeleteSymbolClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnDeleteSymbolClickListener() {
        // Returns the last value set, even if it has not yet been applied to the view.
        return mOnDeleteSymbolClickListener;
    }

    /**
     * Same contract as the delete setter, but the listener is applied to bigComposerSearchBar.
     */
    public abstract void setOnSearchSmilesClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnSearchSmilesClickListener() {
        // Like the delete getter, this can run ahead of the view state until the pending rebind
        // happens.
        return mOnSearchSmilesClickListener;
    }

    @NonNull
    public static ItemPageBigComposerSmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerSmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with R.layout.item_page_big_composer_smiles, so the binding
        // always matches that layout.
        return ViewDataBinding.<ItemPageBigComposerSmilesBinding>inflateInternal(inflater, R.layout.item_page_big_composer_smiles, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPageBigComposerSmilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerSmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is attached to nothing until
        // the caller adds it.
        return ViewDataBinding.<ItemPageBigComposerSmilesBinding>inflateInternal(inflater, R.layout.item_page_big_composer_smiles, null, false, component);
    }

    @NonNull
    public static ItemPageBigComposerSmilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerSmilesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout; the cast relies on view having been inflated from
        // item_page_big_composer_smiles.
        return (ItemPageBigComposerSmilesBinding)bind(component, view, R.layout.item_page_big_composer_smiles);
    }
}

/*
 * Base for list holders that bind one item of type T. Each subclass must supply its own click and
 * activity-click wiring. Long-click handling is optional.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableLongClickListener;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IBindableHolder<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setClickListener(IClickableClickListener clickListener);

    /**
     * The default does nothing, so only holders that override it react to long clicks.
     */
    public void setOnLongClickListener(IClickableLongClickListener longClickListener) {}

    public abstract void setActivityClickListener(IActivityClickListener clickListener);
}

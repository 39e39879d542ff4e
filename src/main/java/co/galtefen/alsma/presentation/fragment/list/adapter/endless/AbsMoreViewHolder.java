/*
 * Common base that ties a RecyclerView holder to the more-row contract so one type meets
 * EndlessAdapter's MoreVH bound.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsMoreViewHolder extends RecyclerView.ViewHolder implements IMoreViewHolder {

    public AbsMoreViewHolder(View itemView) {
        super(itemView);
    }
}

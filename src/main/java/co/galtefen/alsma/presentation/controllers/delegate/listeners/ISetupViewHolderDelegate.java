/*
 * Contract for delegates that attach listeners or modes to a RecyclerView holder when it is set
 * up.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface ISetupViewHolderDelegate extends IDelegate {

    void setupViewHolder(RecyclerView.ViewHolder holder);

}

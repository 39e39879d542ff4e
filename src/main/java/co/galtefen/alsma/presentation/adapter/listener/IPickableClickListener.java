/*
 * Single-method callback that passes the IPickable behind a clicked view to its implementer.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.model.IPickable;

public interface IPickableClickListener {
    void onPickableViewClick(IPickable pickable);
}

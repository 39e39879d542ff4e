/*
 * Callback that receives the id of the item whose delete control was clicked.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.delete;

import co.galtefen.alsma.data.model.IItemIdentificable;

public interface IDeleteViewClickListener {

    void onDeleteClick(IItemIdentificable id);

}

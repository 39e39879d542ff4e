/*
 * Callback that receives the clicked view, as a plain Object, with its AlsmaActivity item.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.models.view.AlsmaActivity;

public interface IActivityClickListener {
    void onActionClick(Object view, AlsmaActivity item);
}

/*
 * Single-method callback that hands one AlsmaActivityParams.ParamStatus to its implementer when an
 * action is clicked.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.models.view.AlsmaActivityParams;

public interface ICalendarActivityStatusClickListener {
    void onActionClick(AlsmaActivityParams.ParamStatus status);
}

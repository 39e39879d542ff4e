package co.galtefen.alsma.presentation.controllers.delegate.data;

import co.galtefen.alsma.data.model.change.IChange;

/**
 * Interface for watching and handling changes of root data related to the viewed data.
 */
public interface IDataChangesWatchDelegate {

    /**
     * Handle change of data.
     * @param change changed value
     * @return was processed or not
     */
    boolean onDataChange(IChange change);
}

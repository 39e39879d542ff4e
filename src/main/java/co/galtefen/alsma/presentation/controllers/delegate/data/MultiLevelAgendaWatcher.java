/*
 * Agenda change watcher that returns false for every change, including AgendaGroupChange, so it
 * never reports a change as processed.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import co.galtefen.alsma.data.model.change.AgendaGroupChange;
import co.galtefen.alsma.data.model.change.IChange;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

public class MultiLevelAgendaWatcher extends BaseDelegate implements IDataChangesWatchDelegate {
    @Override
    public boolean onDataChange(IChange change) {
        if (change instanceof AgendaGroupChange) {
        }
        return false;
    }

}

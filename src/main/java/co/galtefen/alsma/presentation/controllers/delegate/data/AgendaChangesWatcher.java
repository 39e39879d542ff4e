/*
 * Keeps agenda items in the presenter's adapter in step with agenda group changes, editing them in
 * place. onDataChange fetches the items through getItems. An add change uses forEachChild to stamp
 * every descendant of the group id with the change's schedule id. Any other group change clears
 * the schedule id on each item that holds that schedule id.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.model.change.AgendaGroupChange;
import co.galtefen.alsma.data.model.change.IChange;
import co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel.MultiLevelAgendaAdapter;
import co.galtefen.alsma.presentation.adapter.holder.agenda.TwoLevelsAgendaAdapter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Watch for changes that happen with agendas groups
 */
public class AgendaChangesWatcher extends BaseDelegate implements IDataChangesWatchDelegate {

    @Override
    public boolean onDataChange(IChange change) {
        if (change instanceof AgendaGroupChange) {
            List<? extends IItemIdentificable> items = getItems();
            // A null list still returns true, so the change is reported as processed even though
            // nothing was touched.
            if (items == null)
                return true;
            if (((AgendaGroupChange) change).isAdd()) {
                forEachChild(((AgendaGroupChange) change).getId(),items,
                        iItemAgendaItem -> iItemAgendaItem.setScheduleItemId(((AgendaGroupChange) change).getScheduleId()));
            } else {
                // Removal matches on schedule id, not on parent: with schedule id S, every agenda
                // item whose schedule id equals S is reset to null.
                Stream.of(items).filter(identificable -> identificable instanceof IItemAgendaItem)
                        .map(identificable -> (IItemAgendaItem) identificable)
                        .filter(iItemAgendaItem -> iItemAgendaItem.getScheduleItemId() != null)
                        .filter(iItemAgendaItem -> iItemAgendaItem.getScheduleItemId().equals(((AgendaGroupChange) change).getScheduleId()))
                        .forEach(iItemAgendaItem -> iItemAgendaItem.setScheduleItemId(null));
            }
            return true;
        }
        return false;
    }

    private List<? extends IItemIdentificable> getItems() {
        Object adapter = ((ListPresenter)getPresenter()).getAdapter();
        if (adapter instanceof TwoLevelsAgendaAdapter) {
            return  ((TwoLevelsAgendaAdapter)adapter).getItems().getItems();
        } else if (adapter instanceof MultiLevelAgendaAdapter) {
            return  ((MultiLevelAgendaAdapter)adapter).getItems();
        } else {
            // Other adapters yield an empty list, so nothing changes but the group change still
            // returns true.
            return Collections.emptyList();
        }
    }

    /**
     * Walks depth-first: for group G with children A and B, and C under A, the action runs on A,
     * then C, then B, and never on G itself. Each level rescans the whole list and relies on
     * parent links having no cycle.
     */
    private void forEachChild(String parentId, List<? extends IItemIdentificable> list, Action1<IItemAgendaItem> action) {
        Stream.of(list).filter(identificable -> identificable instanceof IItemAgendaItem)
                .map(identificable -> (IItemAgendaItem) identificable).filter(iItemAgendaItem -> iItemAgendaItem.getParentId() != null)
                .filter(iItemAgendaItem -> iItemAgendaItem.getParentId().equals(parentId))
                .forEach(iItemAgendaItem -> {
                    action.call(iItemAgendaItem);
                    forEachChild(iItemAgendaItem.getId(),list,action);
                });
    }
}

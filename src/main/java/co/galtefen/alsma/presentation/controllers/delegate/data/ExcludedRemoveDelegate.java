/*
 * Drops excluded entries from each successfully loaded page by matching ids, editing the
 * response's item list in place. Failed loads are ignored.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;

import com.annimon.stream.Stream;

import java.util.List;

public class ExcludedRemoveDelegate extends BaseDelegate implements IListDataDependableDelegate {

    private List<IItemIdentificable>mExcluded;

    public ExcludedRemoveDelegate(List<IItemIdentificable> excluded) {
        mExcluded=excluded;
    }

    @Override
    public void onSuccessDataLoad(IExploreResponse data, int loadingPage) {
        if (mExcluded==null  || mExcluded.isEmpty())
            return;
        List<? extends IItemIdentificable> items = data.getItems();
        // For each excluded entry, only the first loaded item with the same id is removed, and the
        // remove runs after findFirst has ended the scan. The item list must be mutable, and each
        // loaded id must be non-null because equals is called on it.
        Stream.of(mExcluded).forEach(identificable -> Stream.of(items)
                .filter(identificable2 -> identificable2.getId().equals(identificable.getId())).findFirst()
                .ifPresent(items::remove));
    }

    @Override
    public void onErrorDataLoad(Throwable error, int loadingPage) {

    }
}

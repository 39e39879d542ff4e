/*
 * Builds an offline single-pick structured list fragment from an in-memory list of explore models
 * and reports the picked item to the given subscriber.
 */
package co.galtefen.alsma.presentation.fragment.list;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType;

import java.util.List;

import rx.SingleSubscriber;

public class StructuredListViewTypeFactory {

    public static <T extends List<? extends IExploreListModel>> Fragment createSinglePickStructuredList(T data, Parameters parameters, SingleSubscriber<IItemIdentificable> resultSubscriber) {
        // A fresh StructuredListViewType is made on each call, and null is passed as its third
        // argument.
        return new StructuredListViewType().provideOfflineSinglePick(parameters, data, null, resultSubscriber);
    }
}

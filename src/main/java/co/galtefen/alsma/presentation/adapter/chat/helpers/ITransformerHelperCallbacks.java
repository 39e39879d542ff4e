package co.galtefen.alsma.presentation.adapter.chat.helpers;

import co.galtefen.alsma.utils.ITree;

import java.util.List;

public interface ITransformerHelperCallbacks<RawData, TransformedData extends ITree<? extends RawData>> {

    void prepareFirstLoad();

    void onAddedParentless(final List<TransformedData> parentless);

    void onAddedWithParent(final List<TransformedData> withParent);

    void onReady(final boolean firstLoad);

    boolean hasParentAvailable(final RawData data);
}

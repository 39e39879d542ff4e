package co.galtefen.alsma.presentation.adapter.chat.helpers;

import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.IAdapterChangesListener;

public class FlatFeedAdapterChangesObserver
        extends InnerAdapterChangesObserver
{

    //region Variables
    private final IAdapterChangesListener mListener;
    private final DiscussionBoardAdapterWrapper mAdapter;
    //endregion


    //region Constructor
    public FlatFeedAdapterChangesObserver(final DiscussionBoardAdapterWrapper adapter,
                                          final IAdapterChangesListener listener)
    {
        super(adapter, listener);

        mListener = listener;
        mAdapter = adapter;
    }
    //endregion


    //region Overrided Methods
    @Override
    public void onChanged()
    {
        super.onChanged();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount)
    {
        super.onItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(final int positionStart,
                                   final int itemCount,
                                   final Object payload)
    {
        super.onItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount)
    {
        super.onItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount)
    {
        super.onItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(final int fromPosition,
                                 final int toPosition,
                                 final int itemCount)
    {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    }
    //endregion
}

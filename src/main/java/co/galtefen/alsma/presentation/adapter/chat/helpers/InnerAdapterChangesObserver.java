package co.galtefen.alsma.presentation.adapter.chat.helpers;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.IAdapterChangesListener;

public class InnerAdapterChangesObserver
        extends RecyclerView.AdapterDataObserver
{
    //region Variables
    private final IAdapterChangesListener mListener;
    private final DiscussionBoardAdapterWrapper mAdapter;
    //endregion


    //region Constructor
    public InnerAdapterChangesObserver(final DiscussionBoardAdapterWrapper adapter,
                                       final IAdapterChangesListener listener)
    {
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

        if (positionStart > 0)
        {
            mAdapter.notifyItemChanged(positionStart - 1);
        }

        if (itemCount > 1)
        {
            mListener.onItemsAdded();
        } else
        {
            mListener.onItemAdded(positionStart, !mAdapter.getMessageAt(positionStart).hasParent());
        }
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount)
    {
        super.onItemRangeRemoved(positionStart, itemCount);

        if (positionStart > 0)
        {
            mAdapter.notifyItemChanged(positionStart - 1);
        }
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

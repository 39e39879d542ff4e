package co.galtefen.alsma.presentation.adapter.chat.scroll_listener;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.chat.IDataHoleScrollListener;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoard;
import co.galtefen.alsma.utils.RecyclerViewUtils;

public class DataHoleScrollListener extends RecyclerView.OnScrollListener {
    //region Counstants
    private static final int sExtra = 4;
    //endregion


    //region Variables
    private final IDataHoleScrollListener mListener;
    //endregion


    //region Enums
    public enum DataHoleScrollDirection
    {
        UP,
        DOWN
    }
    //endregion


    //region Constructor
    public DataHoleScrollListener(final IDataHoleScrollListener listener)
    {
        mListener = listener;
    }
    //endregion


    //region Overrided Methods
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        if (recyclerView.getAdapter() == null)
        {
            return;
        }

        if (recyclerView.getAdapter().getItemCount() == 0)
        {
            return;
        }

        if (!(recyclerView.getAdapter() instanceof IDiscussionBoard))
        {
            return;
        }

        final IDiscussionBoard adapter = (IDiscussionBoard) recyclerView.getAdapter();

        if (!adapter.hasDataHole())
        {
            return;
        }

        final int dataHoleIndex = adapter.getDataHoleIndex();

        if (dataHoleIndex < 0)
        {
            return;
        }

        final RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();

        final int firstVisiblePosition = RecyclerViewUtils.findFirstVisiblePostion(layout);
        final int lastVisiblePosition = RecyclerViewUtils.findLastVisiblePostion(layout);

        final int minPosition = Math.max(firstVisiblePosition - sExtra, 0);
        final int maxPosition = Math.min(lastVisiblePosition + sExtra,
                recyclerView.getAdapter().getItemCount() - 1);

        if(minPosition > dataHoleIndex || maxPosition < dataHoleIndex) {
            return;
        }

        mListener.onEnteringDataHole(dataHoleIndex,
                dy > 0 ? DataHoleScrollDirection.DOWN : DataHoleScrollDirection.UP);
    }
    //endregion
}

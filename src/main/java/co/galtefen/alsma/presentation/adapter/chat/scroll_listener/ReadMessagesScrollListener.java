package co.galtefen.alsma.presentation.adapter.chat.scroll_listener;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ReadMessagesScrollListener
        extends RecyclerView.OnScrollListener
{
    //region Subscription
    private Subscription mSubscription;
    //endregion


    //region Variables
    private final IReadMessagesScrollListenerCallback mCallback;
    //endregion


    //region Constructor
    public ReadMessagesScrollListener(final IReadMessagesScrollListenerCallback callback)
    {
        mCallback = callback;
    }
    //endregion


    //region Overrided Methods
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        /*
                Delay the actual check
                 */

        if(mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }

        mSubscription = Observable
                .timer(2, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long tick) ->
                {
                    if(recyclerView != null)
                    {
                        checkNonReadMessages(recyclerView);
                    }

                    mSubscription.unsubscribe();
                    mSubscription = null;
                }, throwable -> Timber.e(throwable, "Error addCheckReadSubscription"));
    }
    //endregion


    //region Private Methods
    private void checkNonReadMessages(final RecyclerView recyclerView)
    {
        /*
        Extract the visible messages
         */

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        final int firstPosition = RecyclerViewUtils.findFirstVisiblePostion(layoutManager);
        final int lastPosition = RecyclerViewUtils.findLastVisiblePostion(layoutManager);

        final List<SynergyChatMessage> messages = new ArrayList<>();

        DiscussionBoardAdapter adapter = (DiscussionBoardAdapter) recyclerView.getAdapter();

        for(int i = firstPosition; i <= lastPosition; i++)
        {
            if(i >= 0 && !adapter.isFooterPosition(i))
            {
                SynergyChatMessage message = adapter.getMessageAt(i);

                if(!message.isRead())
                {
                    messages.add(message);
                }
            }
        }

        if(!messages.isEmpty())
        {
            mCallback.onNonReadMessagesChecked(messages);
        }
    }
    //endregion


    //region Interface


    public interface IReadMessagesScrollListenerCallback
    {
        void onNonReadMessagesChecked(final List<SynergyChatMessage> messages);
    }
    //endregion
}

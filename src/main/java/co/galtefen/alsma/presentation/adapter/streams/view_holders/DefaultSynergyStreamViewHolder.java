/*
 * Shows one regular stream row by binding its stream to a ChatGroupItemView. Clicks and long
 * clicks are forwarded with the adapter position. The view stays registered on the default
 * EventBus from bind until clear().
 */
package co.galtefen.alsma.presentation.adapter.streams.view_holders;

import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData;
import co.galtefen.alsma.presentation.view.Item.ChatGroupItemView;

import com.bumptech.glide.RequestManager;

import org.greenrobot.eventbus.EventBus;

class DefaultSynergyStreamViewHolder
        extends SynergyStreamViewHolder<StreamItemData> {

    private final ChatGroupItemView mView;

    DefaultSynergyStreamViewHolder(ChatGroupItemView view,IStreamInteractionListener listener) {
        super(view);
        mView = view;

        mView.setOnClickListener(itemView -> {
            // A negative position means the holder has no current adapter slot, for example during
            // removal, so the click is dropped.
            if (getAdapterPosition() >= 0) {
                listener.onStreamClick(getAdapterPosition());
            }
        });
        mView.setOnLongClickListener(itemView -> {
            if (getAdapterPosition() >= 0) {
                listener.onStreamLongClick(getAdapterPosition());
            }
            // True consumes the long click even when it was dropped, so no ordinary click follows.
            return true;
        });
    }


    @Override
    public void bind(StreamItemData data, RequestManager rm) {
        super.bind(data, rm);

        // A recycled holder is bound again without clear() in between, and EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(mView)){
            EventBus.getDefault().register(mView);
        }

        mView.bind(data.getData(),rm);
    }

    @Override
    public void clear() {
        super.clear();
        EventBus.getDefault().unregister(mView);
    }
}

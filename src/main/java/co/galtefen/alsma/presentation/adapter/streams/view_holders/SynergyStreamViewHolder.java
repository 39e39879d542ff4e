/*
 * Base RecyclerView holder for the streams list, with factories that build the two row kinds over
 * newly created item views. Subclasses override bind and clear, which do nothing here. The two
 * listener interfaces carry row clicks by adapter position and header clicks with no position.
 */
package co.galtefen.alsma.presentation.adapter.streams.view_holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder;
import co.galtefen.alsma.presentation.view.Item.ChatGroupItemView;
import co.galtefen.alsma.presentation.view.Item.NotAuthHeaderItemView;
import co.galtefen.alsma.utils.Clearable;

import com.bumptech.glide.RequestManager;

public abstract class SynergyStreamViewHolder<T extends IStreamsListDataHolder> extends RecyclerView.ViewHolder implements Clearable{

    protected SynergyStreamViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Creates a new ChatGroupItemView on each call, so this belongs in holder creation rather than
     * binding.
     */
    public static SynergyStreamViewHolder newDefaultSynergyStream(Context context,IStreamInteractionListener listener){
        ChatGroupItemView view = new ChatGroupItemView(context);
        return new DefaultSynergyStreamViewHolder(view,listener);
    }


    public static SynergyStreamViewHolder newNewSynergyStreamsContainer(Context context,
                                                                        IStreamHeaderInteractionListener listener){
        NotAuthHeaderItemView view = new NotAuthHeaderItemView(context);

        return new NewSynergyStreamsViewHolder(view,listener);
    }

    /**
     * No-op default, which both subclasses call before their own binding.
     */
    public void bind(T data, RequestManager rm) {

    }

    /**
     * No-op; of the shown holders only the default row adds work here, unregistering its view from
     * EventBus.
     */
    @Override
    public void clear() {

    }

    public interface IStreamInteractionListener {
        void onStreamClick(int position);
        void onStreamLongClick(int position);
    }

    public interface IStreamHeaderInteractionListener{
        void onHeaderClick();
    }
}

/*
 * Bindable visibility for an empty-list message. A button click is forwarded to an optional
 * listener, given at construction or set later.
 */
package co.galtefen.alsma.presentation.fragment.list;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;

public class EmptyMessageConfiguration extends BaseObservable{
    private boolean visible = false;
    private EventsListener mEventsListener;

    public EmptyMessageConfiguration(){

    }

    public EmptyMessageConfiguration(EventsListener eventsListener){
        mEventsListener = eventsListener;
    }

    @Bindable
    public boolean isVisible(){
        return visible;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
        // generated data binding property id of "visible"
        notifyPropertyChanged(BR.visible);
    }

    public void setEventsListener(EventsListener onButtonClick) {
        this.mEventsListener = onButtonClick;
    }

    /**
     * The View parameter lets a layout bind this as a click handler. With no listener set, the
     * click is ignored.
     */
    public void onButtonClick(View view){
        if(mEventsListener != null){
            mEventsListener.onButtonClick();
        }
    }

    public interface EventsListener{
        void onButtonClick();
    }
}

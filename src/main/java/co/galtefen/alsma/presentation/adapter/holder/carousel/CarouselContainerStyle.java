/*
 * Observable style state for a carousel container: line color, background color and a no-bar flag.
 * Each setter stores the value and then notifies data binding with that property's generated id,
 * so bound views refresh.
 */
package co.galtefen.alsma.presentation.adapter.holder.carousel;

import android.graphics.Color;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;

public class CarouselContainerStyle extends BaseObservable{
    /**
     * Light grey separator line used until setLineColor is called.
     */
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#f0f0f0");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;

    private int lineColor = DEFAULT_LINE_COLOR;
    private int containerBgColor = DEFAULT_BACKGROUND_COLOR;
    private boolean isNoBarStyle = false;

    @Bindable
    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        notifyPropertyChanged(BR.lineColor);
    }

    @Bindable
    public int getContainerBgColor() {
        return containerBgColor;
    }

    public void setContainerBgColor(int containerBgColor) {
        this.containerBgColor = containerBgColor;
        notifyPropertyChanged(BR.containerBgColor);
    }

    @Bindable
    public boolean isNoBarStyle() {
        return isNoBarStyle;
    }

    public void setNoBarStyle(boolean isNoBarStyle) {
        this.isNoBarStyle = isNoBarStyle;
        notifyPropertyChanged(BR.noBarStyle);
    }
}

/*
 * Base for list item views that inflate their own layout and report taps to an ItemActionListener.
 * Every constructor calls init to inflate the getLayoutId resource into this view.
 * setItemActionListener then makes the view its own click and long-click handler, and bind, which
 * does nothing here, is where subclasses fill the view with data.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestManager;

public  abstract class BasicItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    protected ItemActionListener mItemActionListener;
    protected int mItemId;

    public BasicItemView(Context context) {
        super(context);
        init();
    }

    public BasicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the superclass constructor, before subclass field initializers, so getLayoutId
     * must return a value that needs no subclass fields.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.mItemActionListener = itemActionListener;
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public int getItemId() {
        return mItemId;
    }

    public void setItemId(int mItemId) {
        this.mItemId = mItemId;
    }

    public void bind(Object data, RequestManager glide) {

    }

    protected abstract int getLayoutId();

    public abstract ItemViewType getViewType();

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}

/*
 * Header row in an item list that shows a text title. After the inherited init inflates
 * group_header_item_view, the title view is looked up, and bind writes a String into it. A click
 * is reported to the listener as ON_ITEM_CLICK with the stored item id and no data. Long clicks
 * keep the inherited handler, which does not consume them.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.bumptech.glide.RequestManager;

public class GroupHeaderItemView extends BasicItemView {
    public static final String TAG = GroupHeaderItemView.class.getName();
    private AbsTextView mTitle;

    public GroupHeaderItemView(Context context) {
        super(context);
    }

    public GroupHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the BasicItemView constructor. mTitle has no field initializer, so the value
     * found here survives the rest of construction; adding an initializer would reset it to null
     * after this runs.
     */
    @Override
    protected void init() {
        super.init();
        mTitle = findViewById(R.id.title);
    }

    private AbsTextView createTitle() {
        AbsTextView title = new AbsTextView(getContext());
        int height = (int) getResources().getDimension(R.dimen.chat_category_height);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        title.setLayoutParams(lp);
        title.setTextColor(Color.BLACK);
        title.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chat_user_msg_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.chat_category_text_size));
        title.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.chat_left_margin);
        title.setPadding(padding, 0, 0, 0);
        return title;
    }

    @Override
    public void bind(Object data, RequestManager glide) {
        if (data != null) {
            mTitle.setText((String) data);
        }
    }

    @Override
    public ItemViewType getViewType() {
        return ItemViewType.GROUP_HEADER_ITEM;
    }

    @Override
    public void onClick(View v) {
        if (mItemActionListener != null) {
            mItemActionListener.onAction(mItemId,  ItemActionType.ON_ITEM_CLICK, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_header_item_view;
    }
}

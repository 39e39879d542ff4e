/*
 * Shows alert types as checkable rows, each followed by a divider. One shared click listener,
 * attached to every row in its holder, flips the tapped entity's isSelected flag and then redraws
 * the whole list. It finds the entity from the position tag stored under R.string.tag_position on
 * the row view.
 */
package co.galtefen.alsma.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.presentation.adapter.base.AbsRAdapter;
import co.galtefen.alsma.presentation.router.IRouter;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import java.util.List;

public class AddAlertsAdapter<E extends MsiAlertTypeEntity, H extends AddAlertsAdapter.Holder>
        extends AbsRAdapter<E, H> {

    /**
     * The flag is flipped on the model itself, so the choice survives view recycling. The cast
     * unboxes the tag, so a row with no position tag throws here. The refresh is posted to run
     * after the click has been handled.
     */
    protected View.OnClickListener onToggleClick = (View view) -> {
        E e = getItem((int) view.getTag(R.string.tag_position));
        e.isSelected = !e.isSelected;
        view.post(this::notifyDataSetChanged);
    };

    public AddAlertsAdapter(Context context, List<E> items, IRouter<E> iRouter) {
        super(context, items, iRouter);
    }

    @Override
    protected void onView(H holder, E entity, int position) {
        holder.mTextView.setText(entity.text);
        holder.mTextView.setChecked(entity.isSelected);
        // Only the last row hides its divider; with 4 items, position 3 gets GONE.
        holder.mDividerView.setVisibility(position == getItemCount() -1 ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.notification_item_layout, parent);
        // The object created is always an AddAlertsAdapter.Holder, whatever H is declared as.
        return (H) new AddAlertsAdapter.Holder(view, onToggleClick);
    }

    static class Holder extends RecyclerView.ViewHolder {

        AbsTextView mTextView;
        View mDividerView;

        public Holder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            // The row layout must provide an AbsTextView with id android.R.id.text1 and a view
            // with id R.divider.
            mTextView = (AbsTextView) itemView.findViewById(android.R.id.text1);
            mDividerView = (View) itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(onClickListener);
        }
    }
}

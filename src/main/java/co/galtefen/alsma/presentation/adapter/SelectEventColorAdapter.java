/*
 * Shows a grid of color swatches and keeps exactly one entity marked selected. Each swatch's fill
 * comes from its entity's color string, and a check indicator is shown only on the selected one. A
 * click clears every entity's isSelected flag, sets it on the clicked item, then calls
 * onAdapterData(null). The position is read from the row view's R.string.tag_position tag.
 */
package co.galtefen.alsma.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.presentation.adapter.base.AbsRAdapter;
import co.galtefen.alsma.presentation.router.IRouter;

import java.util.List;

public class SelectEventColorAdapter<E extends MsiColorEntity, H extends SelectEventColorAdapter.Holder> extends AbsRAdapter<E, H> {
    /**
     * Shared by every holder, so one listener serves all rows. Clearing all flags before setting
     * the clicked one keeps at most one color selected, even if the same swatch is clicked twice.
     */
    protected View.OnClickListener onClick = view -> {
        E model = getItem((int) view.getTag(R.string.tag_position));
        for (E e : getItems()) {
            e.isSelected = false;
        }
        model.isSelected = true;
        onAdapterData(null);
    };

    public SelectEventColorAdapter(Context context, List<E> entities, IRouter<E> listener) {
        super(context, entities, listener);
    }

    @Override
    protected void onView(H itemsHolder, E entity, int position) {

        // The item drawable must be a LayerDrawable with a GradientDrawable layer under
        // R.id.colorPickerShape, or these casts throw. Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse, such as an empty color.
        LayerDrawable layerDrawable = (LayerDrawable) itemsHolder.mColorItemView.getDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.colorPickerShape);
        gradientDrawable.setColor(Color.parseColor(entity.getColor()));

        // Uses GONE rather than INVISIBLE, so unselected swatches take no space for the indicator.
        itemsHolder.mAcceptedIndicatorView.setVisibility(entity.isSelected ? View.VISIBLE : View.GONE);
    }


    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflate(R.layout.color_item_layout, parent);
        return (H) new Holder(v, onClick);
    }

    /**
     * Caches the two image views once per inflated row and attaches the adapter's shared click
     * listener to the whole row.
     */
    static class Holder extends RecyclerView.ViewHolder {

        ImageView mColorItemView;

        ImageView mAcceptedIndicatorView;

        public Holder(View itemView, View.OnClickListener onClick) {
            super(itemView);
            mColorItemView = itemView.findViewById(R.id.colorView);
            mAcceptedIndicatorView = itemView.findViewById(R.id.accepted);
            itemView.setOnClickListener(onClick);
        }
    }
}

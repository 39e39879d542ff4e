/*
 * Adds and removes RecyclerView item decorations through binding attributes, either as lists or as
 * single decorations; the private constructor keeps the class static-only.
 */
package co.galtefen.alsma.utils.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewBindingAdapter {

	private RecyclerViewBindingAdapter() {}

	@BindingAdapter(value = {"oldItemDecorations", "itemDecorations"}, requireAll = false)
	public static void setItemDecorations(RecyclerView view, List<RecyclerView.ItemDecoration> decorationList, List<RecyclerView.ItemDecoration> itemDecorations) {
		// Because requireAll is false, a missing attribute arrives as null and is skipped. Removal
		// runs before addition, so a decoration found in both lists is removed and then added
		// again.
		if(decorationList != null) {
			for(RecyclerView.ItemDecoration decoration : decorationList) {
				view.removeItemDecoration(decoration);
			}
		}

		if(itemDecorations != null) {
			for(RecyclerView.ItemDecoration decoration : itemDecorations) {
				view.addItemDecoration(decoration);
			}
		}
	}

	@BindingAdapter(value = {"oldItemDecoration", "itemDecoration"}, requireAll = false)
	public static void setItemDecorations(RecyclerView view, RecyclerView.ItemDecoration oldDecoration, RecyclerView.ItemDecoration itemDecoration) {
		if(oldDecoration != null) {
			view.removeItemDecoration(oldDecoration);
		}

		if(itemDecoration != null) {
			view.addItemDecoration(itemDecoration);
		}
	}
}

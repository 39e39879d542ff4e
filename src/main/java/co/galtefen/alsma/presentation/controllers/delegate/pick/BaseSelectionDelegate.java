/*
 * Gives selection-aware delegates one way to read the current picked items, whichever component
 * holds them.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickerAdapter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDataAdapterDelegate;

import java.util.Collections;
import java.util.List;

public abstract class BaseSelectionDelegate extends BaseDataAdapterDelegate
{
	protected List<IItemIdentificable> getPicked()
	{
		final RecyclerView.Adapter adapter = getAdapter();
		// Uses the adapter's own picked list when the adapter is a picker adapter. Otherwise it
		// asks a registered MultiplePickChangeDelegate, and returns an empty list when neither is
		// present.
		if (adapter instanceof BasePickerAdapter)
		{
			return ((BasePickerAdapter) adapter).getPicked();
		}

		return getSingleDelegate(MultiplePickChangeDelegate.class)
						   .map(MultiplePickChangeDelegate::getPicked).orElse(Collections.emptyList());
	}
}

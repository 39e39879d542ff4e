/*
 * Narrows the multi-pick delegate to a single choice. A click on an unpicked item clears the
 * picked flag on every loaded item and makes that item the only pick. A click on the picked item
 * keeps it picked. The count sent to pick-dependent delegates is always one.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.presentation.controllers.delegate.IPickDependableDelegate;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

public class SinglePickChangeDelegate extends MultiplePickChangeDelegate
									  implements IPickChangeDelegate
{
	/**
	 * Kept apart from the parent's list. The first constructor item is the initial pick.
	 */
	private IItemIdentificable mPicked;

	public SinglePickChangeDelegate(List<IItemIdentificable> items)
	{
		super(items);
		if (items != null && !items.isEmpty())
			mPicked = items.get(0);
	}

	@Override
	public void onPickableViewClick(IPickable data)
	{
		if (!data.isPicked())
		{
			unselectAll();
			mPicked = data;
		}
		data.setPicked(true);

		notifySelected();
	}

	@Override
	public List<IItemIdentificable> getPicked()
	{
		return Collections.singletonList(mPicked);
	}

	private void unselectAll()
	{
		Stream.of(getItems())
			  .filter(item -> item instanceof IPickable && ((IPickable) item).isPicked())
			  .forEach(item -> ((IPickable) item).setPicked(false));
	}

	@Override
	protected void notifySelected()
	{
		getDelegates(IPickDependableDelegate.class).forEach(delegate -> delegate.onPickedAmountChanged(1));
	}
}

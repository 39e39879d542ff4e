/*
 * Tracks a multi-item selection over a paged list. Items passed to the constructor seed the
 * selection. Loaded pages are collected, and their items are flagged picked when their ids match.
 * View clicks toggle items in and out of the selection. After each toggle, and when the view
 * attaches, the size of the explicit selection goes to every pick-dependent delegate. getPicked
 * merges that selection with loaded items flagged as picked, so selection state lives both in
 * mPicked and in the items' own flags.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

import co.galtefen.alsma.data.model.IIdentifiable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IPickDependableDelegate;
import co.galtefen.alsma.utils.StreamUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiplePickChangeDelegate extends BaseSelectionDelegate
										implements IPickChangeDelegate, IListDataDependableDelegate
{
	/**
	 * Items from all loaded pages. Null until the first successful load.
	 */
	private List<IItemIdentificable> mItems;
	/**
	 * Items picked by id. Its size is the count that notifySelected reports.
	 */
	private final List<IItemIdentificable> mPicked = new ArrayList<>();

	public MultiplePickChangeDelegate(List<IItemIdentificable> items)
	{
		if (items != null)
		{
			mPicked.addAll(items);
		}
	}

	@Override
	public void onViewAttached()
	{
		super.onViewAttached();
		notifySelected();
	}

	/**
	 * Explicitly picked items together with loaded items marked as picked, without duplicate ids.
	 */
	@Override
	public List<IItemIdentificable> getPicked()
	{
		final List<IItemIdentificable> picked = new ArrayList<>(mPicked);
		if (mItems != null && !mItems.isEmpty())
		{
			Stream.of(mItems)
				  .filter(item -> item instanceof IPickable)
				  .map(item -> (IPickable) item).filter(IPickable::isPicked)
				  .forEach(picked::add);
		}
		// Example: picked holds an item with id 1, and the loaded items with ids 1 and 2 are
		// flagged picked. After the id filter, two entries remain.
		return Stream.of(picked)
					 .custom(new StreamUtils.DistinctBy<>(IIdentifiable::getId))
					 .collect(ArrayList::new, ArrayList::add);
	}

	@Override
	public List<IItemIdentificable> getItems()
	{
		return mItems == null ? Collections.emptyList() : mItems;
	}

	@Override
	public void onPickableViewClick(IPickable data)
	{
		// Removal matches by id rather than by reference, because the clicked object may be a
		// reloaded copy of the stored pick.
		if (data.isPicked())
		{
			Stream.of(mPicked)
				  .filter(item -> item.getId().equals(data.getId()))
				  .findFirst().ifPresent(mPicked::remove);
		}
		else
		{
			mPicked.add(data);
		}
		// The flag flips only after the list is updated, so the branch above sees the state from
		// before the click.
		data.setPicked(!data.isPicked());

		notifySelected();
	}

	protected void notifySelected()
	{
		final int size = mPicked.size();

		getDelegates(IPickDependableDelegate.class).forEach(delegate -> delegate.onPickedAmountChanged(size));
	}

	@Override
	public void onSuccessDataLoad(IExploreResponse response, int currentPageNumber)
	{
		List<IItemIdentificable> items = response.getItems();
		if (mItems == null)
		{
			mItems = new ArrayList<>();
		}
		else if (currentPageNumber == 0)
		{
			mItems.clear();
		}
		// Pages accumulate; a reload from page zero starts the list afresh.
		mItems.addAll(items);

		if (mPicked != null)
		{
			// Flags newly loaded items whose ids are already picked, so an earlier selection shows
			// on every page. Items with a matching id are cast to IPickable here.
			Stream.of(items)
				  .forEach(item -> Stream.of(mPicked)
										 .filter(selected -> item.getId().equals(selected.getId()))
										 .findFirst().ifPresent(pick -> ((IPickable) item).setPicked(true))
				  );
		}
	}

	@Override
	public void onErrorDataLoad(Throwable th, int currentPageNumber)
	{

	}
}

/*
 * Moves a list screen in and out of search mode and offers filter suggestions while the user
 * types. Each search sets or clears the provider's search text, swaps to the view type's search or
 * default display type, and forces a reload. Typed searches drive the suggestion dropdown from the
 * loaded response. Choosing a suggestion turns it into a filter item. A back press closes the
 * dropdown first.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import android.app.Activity;
import android.text.TextUtils;

import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.IFilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.navigation.INavigationDelegate;
import co.galtefen.alsma.presentation.dialog.SearchAutocompleteDialog;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;
import co.galtefen.alsma.utils.DeviceUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

public class SearchActionDelegateImpl extends SearchDelegate
									  implements IListDataDependableDelegate, INavigationDelegate
{
	/**
	 * True from the first non-empty query until the next empty one. It makes the switch to the
	 * search content type run once per search session.
	 */
	private boolean mSearchMode = false;
	private String mSearchString;
	private Predicate<ContentTypeDelegate.ContentType> mPredicate;

	private SearchAutocompleteDialog mDialog;
	/**
	 * Whether the latest search came from typing rather than an explicit start. Only typed
	 * searches show suggestions.
	 */
	private boolean mAuto = true;

	@Override
	protected void onStartSearch(String query, boolean auto)
	{
		mAuto = auto;
		final BasePresenter presenter = getPresenter();
		Optional<IContentTypeDelegate> contentTypeOptional = getSingleDelegate(IContentTypeDelegate.class);

		final boolean isEmpty = TextUtils.isEmpty(query);

		if (isEmpty)
		{
			mSearchString = null;

			mSearchMode = false;

			presenter.getExploreDataProvider().setSearchData(null);

			// Falls back to the view type's display type when no default is set, and below to the
			// first content type when both are null.
			DisplayType type = presenter.getViewType().getDefaultDisplayType() == null ?
					presenter.getViewType().getDisplayType() : presenter.getViewType().getDefaultDisplayType();

			contentTypeOptional.ifPresent(
					delegate ->
					{
						updateContentType(delegate, type == null &&
								delegate.getContentTypes().size() > 0 ? delegate.getContentTypes().get(0).getDisplayType() : type);

						delegate.setContentTypePredicate(null);
					}

			);

			dismissDialog();
		}
		else
		{
			presenter.getExploreDataProvider().setSearchData(query);

			if (!mSearchMode)
			{
				DisplayType searchDisplayType = presenter.getViewType().getSearchDisplayType();

				contentTypeOptional.ifPresent(
						delegate ->
						{
							updateContentType(delegate, searchDisplayType);
							// During search, only content types whose display type allows search
							// are offered.
							delegate.setContentTypePredicate(getDisplayTypesInSearchPredicate());
						}
				);
				mSearchMode = true;
			}
			mSearchString = query;
		}
		// An explicit search closes the suggestions even when the query is non-empty.
		if (!auto)
			dismissDialog();
		presenter.forceReloadDataForSearch();
	}

	private void updateContentType(IContentTypeDelegate delegate, DisplayType type)
	{
		if (type != null)
		{
			Stream.of(delegate.getContentTypes()).filter(contentType -> contentType.getDisplayType() == type).findFirst()
				  .executeIfPresent(delegate::setCurrentContentType);
		}
	}

	private Predicate<ContentTypeDelegate.ContentType> getDisplayTypesInSearchPredicate()
	{
		// Built once and reused, so every search installs the same predicate instance.
		if (mPredicate == null)
		{
			mPredicate = type -> type.getDisplayType().canSearch;
		}
		return mPredicate;
	}

	@Override
	public void onSuccessDataLoad(IExploreResponse response, int currentPageNumber)
	{
		if (mSearchMode && mAuto)
		{
			List<FilterAutocompleteItem> fieldsAutocomplete = response.getFiltersAutocomplete();
			if (hasFilters(fieldsAutocomplete))
			{
				// A new dropdown is created only when none is showing; a showing one is kept and
				// refilled.
				if (mDialog == null || !mDialog.isShowing())
				{
					mDialog = new SearchAutocompleteDialog(getPresenter().getContext(), mAutocompleteItemClickListener);
					mDialog.showAsDropDown(getSearchView());
				}
				else
				{
					mDialog.hide(false);
				}
				mDialog.setFiltersAutocomplete(mSearchString, fieldsAutocomplete);
			}
			else
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.hide(true);
				}
			}
		}
	}

	private boolean hasFilters(List<FilterAutocompleteItem> fieldsAutocomplete)
	{
		// Example: counts of 0 and 3 mean there are suggestions; all zeros, or an empty list, mean
		// there are none.
		if (fieldsAutocomplete == null || fieldsAutocomplete.isEmpty())
		{
			return false;
		}
		return Stream.of(fieldsAutocomplete).anyMatch(item -> item.count() > 0);
	}

	@Override
	public void onErrorDataLoad(Throwable th, int currentPageNumber)
	{

	}

	/**
	 * Choosing a suggestion ends the text search. The dropdown, keyboard and search text are
	 * cleared, then every filter delegate gets the value under the item's filter id.
	 */
	private final SearchAutocompleteDialog.OnAutocompleteItemClickListener mAutocompleteItemClickListener = (item, value) -> {

		dismissDialog();
		DeviceUtils.hideSoftKeyboard((Activity) getSearchView().getContext());
		getPresenter().getExploreDataProvider().setSearchData(null);
		((SearchViewLayoutManager) getPresenter().getLayoutManager()).clearSearch();

		getDelegates(IFilterDelegate.class).forEach(filter -> {
			filter.addFilterItem(item.getFilterId(), value);
		});
	};

	/**
	 * @return true if a visible dialog was dismissed
	 */
	private boolean dismissDialog()
	{
		if (mDialog != null)
		{
			// Read before dismissing, so a back press is consumed only when the dropdown was
			// actually visible.
			boolean showing = !mDialog.isHidden();
			mDialog.dismiss();
			mDialog = null;
			return showing;
		}
		return false;
	}

	@Override
	public boolean onBackPressed()
	{
		return dismissDialog();
	}
}

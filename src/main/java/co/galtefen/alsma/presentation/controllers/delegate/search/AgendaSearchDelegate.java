/*
 * Drives the agenda's predefined filter options in a search view. On page zero of a list load,
 * while no options are held, it reads the options and the current choice from the response's
 * agenda calendar. With more than one option it shows them and applies the current one; otherwise
 * it clears them. A click on a different option records it, applies it and tells the presenter the
 * data changed. Applying sets the layout's current option and the parameter of the agenda filter
 * in the filter delegate, adding that filter when absent.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import co.galtefen.alsma.data.model.agenda.AgendaFilter;
import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.response.extra.AgendaCalendarData;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.IFilterDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;

import java.util.List;

public class AgendaSearchDelegate extends BaseDelegate
								  implements IListDataDependableDelegate, IPredefinedSearchFilterClickDelegate
{
	/**
	 * Null until loaded. It is reset to null when at most one option exists, so a later page-zero
	 * load reads the options again.
	 */
	private List<AgendaFilterParameter> filters;
	private AgendaFilterParameter currentFilter;

	@Override
	public void onItemClick(int position)
	{
		AgendaFilterParameter filter = filters.get(position);
		// Compares references, so tapping the already chosen option triggers no reload.
		if (currentFilter != filter)
		{
			currentFilter = filter;
			installCurrentFilter();
			getPresenter().onDataChanged();
		}
	}

	@Override
	public void onSuccessDataLoad(IExploreResponse response, int currentPageNumber)
	{
		if (currentPageNumber == 0 && filters == null
				&& response instanceof BaseListExploreResponse)
		{
			BaseListExploreResponse listResponse = (BaseListExploreResponse) response;

			if (listResponse.getFields() != null)
			{
				AgendaCalendarData agendaCalendar = listResponse.getFields().getAgendaCalendar();
				if (agendaCalendar != null)
				{
					filters = agendaCalendar.getFilters();
					currentFilter = agendaCalendar.getCurrentFilter();

					LayoutManager layoutManager = getPresenter().getLayoutManager();
					// A single option leaves nothing to choose, so the layout's option list is
					// cleared.
					if (filters.size() > 1)
					{
						if (layoutManager instanceof SearchViewLayoutManager)
						{
							((SearchViewLayoutManager) layoutManager).setAgendaFilterItems(filters);
							installCurrentFilter();
						}
					}
					else
					{
						filters = null;
						currentFilter = null;
						((SearchViewLayoutManager) layoutManager).setAgendaFilterItems(null);
					}
				}
			}
		}
	}

	@Override
	public void onErrorDataLoad(Throwable th, int currentPageNumber)
	{

	}

	private void installCurrentFilter(){
		((SearchViewLayoutManager) getPresenter().getLayoutManager()).setCurrentAgendaFilter(currentFilter);

		getSingleDelegate(IFilterDelegate.class).ifPresent(filterDelegate -> {
			AgendaFilter agendaFilter = filterDelegate.getFilter(item -> item instanceof AgendaFilter)
					.map(item -> (AgendaFilter) item).orElse(null);
			if (agendaFilter == null)
			{
				agendaFilter = new AgendaFilter();
				agendaFilter.setParameter(currentFilter);
				filterDelegate.addFilter(agendaFilter);
			}
			else {
				agendaFilter.setParameter(currentFilter);
			}
		});
	}
}

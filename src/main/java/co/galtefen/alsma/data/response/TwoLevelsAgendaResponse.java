/*
 * Specializes the list explore response for TwoLevelsAgendaItem elements. The overrides return the
 * element class and this concrete class, so both types remain available at runtime after generic
 * erasure.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.agenda.TwoLevelsAgendaItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class TwoLevelsAgendaResponse extends BaseListExploreResponse<TwoLevelsAgendaItem> {


	@Override
	public Class<TwoLevelsAgendaItem> getSubType() {
		return TwoLevelsAgendaItem.class;
	}


	@Override
	public Class<? extends BaseExploreResponse<TwoLevelsAgendaItem>> getType() {
		return TwoLevelsAgendaResponse.class;
	}


}

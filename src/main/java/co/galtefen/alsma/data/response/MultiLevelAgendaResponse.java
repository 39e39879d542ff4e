/*
 * Specializes the list explore response for MultiLevelAgendaItem elements. The overrides return
 * the element class and this concrete class, so both types remain available at runtime after
 * generic erasure.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.agenda.MultiLevelAgendaItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class MultiLevelAgendaResponse extends BaseListExploreResponse<MultiLevelAgendaItem> {


	@Override
	public Class<MultiLevelAgendaItem> getSubType() {
		return MultiLevelAgendaItem.class;
	}


	@Override
	public Class<? extends BaseExploreResponse<MultiLevelAgendaItem>> getType() {
		return MultiLevelAgendaResponse.class;
	}


}

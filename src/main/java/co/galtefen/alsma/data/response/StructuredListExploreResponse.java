/*
 * Specializes the list explore response for elements typed by the IExploreListModel interface. The
 * overrides return that interface and this concrete class, so both types remain known at runtime.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class StructuredListExploreResponse extends BaseListExploreResponse<IExploreListModel> {

	@Override
	public Class<IExploreListModel> getSubType() {
		return IExploreListModel.class;
	}


	@Override
	public Class<? extends BaseExploreResponse<IExploreListModel>> getType() {
		return StructuredListExploreResponse.class;
	}


}

/*
 * List-backed explore response: Gson fills the "items" array into exploreItemList, which getItems
 * returns as is and loadedAmount counts, giving 0 when absent.
 */
package co.galtefen.alsma.data.response.base;

import co.galtefen.alsma.data.response.extra.ListFieldsData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BaseListExploreResponse<T> extends BaseExploreResponse<T> {
	@SerializedName("items")
	public List<T> 				exploreItemList;
	private ListFieldsData 		fields;

	@Override
	public List<T> getItems() {
		return exploreItemList;
	}

	public ListFieldsData getFields() {
		return  fields;
	}

	@Override
	public int loadedAmount() {
		return exploreItemList == null ? 0 : exploreItemList.size();
	}
}

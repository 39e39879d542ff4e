/*
 * A list of StructuredListItem carried as error data, with a network id set after construction.
 * The constructor copies the items with addAll, so a null list throws.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.error.data.IErrorData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("SerializableHasSerializationMethods")
public class MultipleAccountsData extends ArrayList<StructuredListItem> implements IErrorData {
	public static final String ID = "accounts";

	private String mNetworkId;

	public MultipleAccountsData(List<StructuredListItem> items) {
		addAll(items);
	}

	public String getNetworkId() {
		return mNetworkId;
	}

	public void setNetworkId(String networkId) {
		mNetworkId = networkId;
	}
}

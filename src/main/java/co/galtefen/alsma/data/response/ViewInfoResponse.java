/*
 * Holds the view description read from the "view_info" key of a response.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.view.type.IViewType;

/**
 * Wraps the view info; it is null when "view_info" is absent.
 */
public class ViewInfoResponse {
	private IViewType view_info;

	public IViewType getViewInfoEntity() {
		return view_info;
	}

}

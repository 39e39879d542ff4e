/*
 * Auth reply carrying the initial view id to open; it reports no language id or current view.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.response.base.IInitialViewIdChangedResponse;

public class AuthUserResponse extends BaseResponse implements IInitialViewIdChangedResponse {
    private String view_id;

    @Override
    public String getNewViewId() {
        return view_id;
    }

    @Override
    public Long getCurrentLanguageId() {
        return null;
    }

    @Override
    public String getNewCurrentView() {
        return null;
    }
}

/*
 * App settings response that also reports a new view id.
 */
package co.galtefen.alsma.data.response.base;

public interface IInitialViewIdChangedResponse extends IAppSettingsResponse {
    String getNewViewId();
}

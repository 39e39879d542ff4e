/*
 * Settings a response carries: new current view and language id.
 */
package co.galtefen.alsma.data.response.base;

public interface IAppSettingsResponse {
	String getNewCurrentView();

	Long getCurrentLanguageId();
}

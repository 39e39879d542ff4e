/*
 * Seance start reply that carries the new seance id, the updated settings and the view cache
 * contexts. Its flags report which of the settings, language lists, assembly views, UI texts and
 * explore menu items changed.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class StartSeanceResponse extends BaseResponse {
	@SerializedName("AndroidVersion")
	public String androidVersion;

	public String seance_id;
	public boolean settings_updated;
	public InstancePreferences.InstancePreferencesUpdateModel settings;
	public List<ContextModelResponse> view_cache_contexts;
	public boolean supported_data_langs_updated;
	public boolean supported_ui_langs_updated;
	public boolean supported_assembly_views_updated;
	public String network_name;
	@SerializedName("ui_text_updated")
	public boolean uiTextUpdated;
	@SerializedName("explore_menu_items_updated")
	public boolean exploreUpdated;

	/**
	 * Set to 0 by the field initializer and stays 0 when the payload omits key.
	 */
	public int key=0;
}

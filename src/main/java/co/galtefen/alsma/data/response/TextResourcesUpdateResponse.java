/*
 * Gson-mapped reply carrying the UI text resource update package; the list is null when the
 * payload omits it.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.ui_texts.StringResource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextResourcesUpdateResponse extends BaseResponse {
	@SerializedName("ui_texts_update_package")
	public List<StringResource> ui_texts_update_package;
}

/*
 * Reply with language resource update packages for UI texts and for data texts.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.ui_texts.LanguageResourceUpdatePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguagesResourcesUpdateResponse extends BaseResponse {

    @SerializedName("ui_langs_update_package")
    public List<LanguageResourceUpdatePackage> ui_langs_update_package;


    /**
     * Read under its own field name as the key, since it has no SerializedName.
     */
    public List<LanguageResourceUpdatePackage> data_langs_update_package;
}

/*
 * Reply to a dictionary download; the server fills whichever lists belong to the requested
 * dictionary, and getCurrentDict picks the one present.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.TimeZoneDictModel;
import co.galtefen.alsma.data.models.ui_texts.EmlEntity;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiTypeEntity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.List;

public class DownloadDictionaryItemsResponse extends BaseResponse {

    @SerializedName("colors")
    public List<MsiColorEntity> colorsList;

    @SerializedName("eml")
    public List<EmlEntity> emlList;

    @SerializedName("time_zones")
    public List<TimeZoneDictModel> timeZones;

    @SerializedName("msi_types")
    public List<MsiTypeEntity> msiTypes;

    @SerializedName("msi_alert_types")
    public List<MsiAlertTypeEntity> msiAlertTypes;

    @SerializedName("langs_list")
    public List<LangsEntity> langsList;

    /**
     * Checks lists in a fixed order (eml, message types, alert types, languages, colors) and
     * returns the first non-null one. If both eml and colors are present, eml wins. Time zones are
     * read only through their own field. Returns null when every checked list is null.
     */
    public List<? extends RealmObject> getCurrentDict() {
        List<? extends RealmObject> currentList = null;
        if (emlList != null)
            currentList = emlList;
        else if (msiTypes != null)
            currentList = msiTypes;
        else if (msiAlertTypes != null)
            currentList = msiAlertTypes;
        else if (langsList != null)
            currentList = langsList;
        else if (colorsList != null)
            currentList = colorsList;
        return currentList;
    }
}

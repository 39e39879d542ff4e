/*
 * Batched reply that bundles several sub-responses into one object: session creation, seance
 * start, a settings update, UI text and language packages, data language packages, terms and
 * conditions, and a dictionary items download. Fields keep snake_case names, which a
 * field-name-based JSON mapping such as Gson uses as keys. Each getter returns its field as-is, so
 * any part the payload leaves out comes back null, and callers must check every part before using
 * it.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.ui_texts.LanguageResourceUpdatePackage;
import co.galtefen.alsma.data.models.ui_texts.StringResource;

import java.util.List;

public class RegisterBatchResponse extends BaseResponse {
    private SessionResponse create_session;
    private StartSeanceResponse seance_start;
    private InstancePreferences.InstancePreferencesUpdateModel download_settings_update;
    private List<StringResource> ui_texts_update_package;
    private List<LanguageResourceUpdatePackage> ui_langs_update_package;
    private List<LanguageResourceUpdatePackage> data_langs_update_package;
    private TermsAndCondsResponse terms_and_conds;
    private DownloadDictionaryItemsResponse download_dict_items;

    public SessionResponse getCreateSession() {
        return create_session;
    }

    public StartSeanceResponse getSeanceStart() {
        return seance_start;
    }

    public InstancePreferences.InstancePreferencesUpdateModel getDownloadSettingsUpdate() {
        return download_settings_update;
    }


    /**
     * UI text resources, kept apart from the two lists of language update packages below.
     */
    public List<StringResource> getUiTextsUpdatePackage() {
        return ui_texts_update_package;
    }

    public List<LanguageResourceUpdatePackage> getUiLangsUpdatePackage() {
        return ui_langs_update_package;
    }

    public List<LanguageResourceUpdatePackage> getDataLangsUpdatePackage() {
        return data_langs_update_package;
    }


    public TermsAndCondsResponse getTermsAndConds() {
        return terms_and_conds;
    }

    public DownloadDictionaryItemsResponse getDownloadDictItems() {
        return download_dict_items;
    }
}

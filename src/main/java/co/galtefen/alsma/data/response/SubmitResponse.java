/*
 * Reply to a submit action that can switch the current view, name an activity, set a new language
 * id and state context, and carry free-form data. It does not extend BaseResponse. It implements
 * IAppSettingsResponse, which getNewCurrentView and getCurrentLanguageId serve from
 * switch_current_view and current_lang_id.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.response.base.IAppSettingsResponse;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SubmitResponse implements IAppSettingsResponse {
    public String switch_current_view;

    @SerializedName("activity")
    public String mActivity;

    /**
     * Values stay unparsed JsonElement trees, so each caller decodes an entry into the type it
     * expects.
     */
    private Map<String, JsonElement> data;
    @SerializedName("id")
    public String id;
    private String item_id;
    private String name;
    private String on_click_view_id;


    private Long current_lang_id;
    private ContextModelResponse current_state_context;


    /**
     * Read from survey_session_id and exposed only as a public field, with no getter.
     */
    @SerializedName("survey_session_id")
    public String mSurveySessionId;

    public String getActivity() {
        return mActivity;
    }

    public Map<String, JsonElement> getData() {
        return data;
    }

    @Override
    public String getNewCurrentView() {
        return switch_current_view;
    }

    @Override
    public Long getCurrentLanguageId() {
        return current_lang_id;
    }

    public String getName() {
        return name;
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }

    public String getItemId() {
        return item_id;
    }

    public ContextModelResponse getCurrentStateContext() {
        return current_state_context;
    }
}

/*
 * Holds one activity submission, filled once through its Builder. The session and seance ids can
 * be set afterwards through setters. The constructor copies the builder's values and normalizes
 * two of them: a missing fields map becomes an empty one, and a context given as a JSON array is
 * collapsed into one element by ContextConcatenation.merge.
 */
package co.galtefen.alsma.data.request.models;

import co.galtefen.alsma.data.utils.ContextConcatenation;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class SubmitActivityRequest {

    private String seance_id;
    /**
     * No builder method sets this, so it stays null until setSessionId is called.
     */
    private String session_id;
    private String item_id;
    private String activity;
    private JsonElement context;
    private Map<String, JsonElement> fields;
    private String view_id;

    SubmitActivityRequest(Builder builder) {
        item_id = builder.item_id;
        activity = builder.activity;
        // After construction fields is never null, because no shown method assigns it again.
        fields = builder.fields == null ? new HashMap<>(0) : builder.fields;
        view_id = builder.view_id;
        // Only an array context is merged. A null, object or primitive context is stored
        // unchanged.
        context = builder.context != null && builder.context.isJsonArray() ? ContextConcatenation.merge(builder.context.getAsJsonArray()) : builder.context;
        // This is the builder's value, but setSeanceId may replace it later.
        this.seance_id = builder.seanceId;
    }

    public String getActivity() {
        return activity;
    }

    public String getItemId() {
        return item_id;
    }

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public void setSeanceId(String seanceId) {
        this.seance_id = seanceId;
    }

    //<editor-fold desc="Builder">
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every setter stores its argument unchecked and returns the same builder for chaining. build
     * can run with any value still unset, and each unset value then reaches the request as null.
     */
    public final static class Builder {
        JsonElement context;
        String view_id;
        String item_id;
        String activity;
        Map<String, JsonElement> fields;
        String seanceId;

        public Builder itemId(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder activity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder fields(Map<String, JsonElement> fields) {
            this.fields = fields;
            return this;
        }

        public Builder viewId(String view_id) {
            this.view_id = view_id;
            return this;
        }

        public Builder setContext(JsonElement context) {
            this.context = context;
            return this;
        }

        public Builder seanceId(String _seanceId) {
            this.seanceId = _seanceId;
            return this;
        }

        public SubmitActivityRequest build() {
            return new SubmitActivityRequest(this);
        }
    }

    //</editor-fold>
}

/*
 * Asks for the views that match a context, sending a contexts list with session and seance ids.
 * The Builder gathers these, and build hands its list to the constructor by reference. The list
 * returned by getContext is therefore the one the Builder keeps editing.
 */
package co.galtefen.alsma.data.request.models;

import co.galtefen.alsma.data.response.ContextModelResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Represents a request for views matching a context
 */

public class GetViewsByContextRequest {

    private List<ContextModelResponse> contexts;
    private String session_id;
    private String seance_id;

    protected GetViewsByContextRequest(Builder builder) {
        this.contexts = builder.mContext;
        this.session_id = builder.mSessionId;
        this.seance_id = builder.mSeanceId;
    }

    public List<ContextModelResponse> getContext() {
        return contexts;
    }

    public String getSessionId() {
        return session_id;
    }
    public String getSeanceId() {
        return seance_id;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static class Builder {

        private List<ContextModelResponse> mContext;
        private String mSessionId;
        private String mSeanceId;

        protected Builder() {

        }

        public Builder setSessionId(String sessionId) {
            this.mSessionId = sessionId;
            return this;
        }

        public Builder setSeanceId(String seanceId) {
            this.mSeanceId = seanceId;
            return this;
        }

        /**
         * Creates a list of capacity one on the first call and empties it before each add, so
         * repeated calls replace the context; null is added as a null element, and without any
         * call contexts stays null.
         */
        public Builder setContext(ContextModelResponse context) {
            if (mContext == null) {
                mContext = new ArrayList<>(1);
            }

            // # DO NOT CHANGE # //
            // Reason: Always only one element
            mContext.clear();

            mContext.add(context);
            return this;
        }

        public GetViewsByContextRequest build() {
            return new GetViewsByContextRequest(this);
        }
    }
}

/*
 * Plain stand-in for the indoor-maps SDK's CampaignInfoRequest (the campaigns of an app). Without the
 * SDK's server no campaigns are known: it answers one page with empty "results".
 */
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app key and error listener go unread; the listener gets one page with an empty results
 * array, then onComplete.
 */
public class CampaignInfoRequest extends MeridianJSONRequest {

    private final PageListener<JSONObject> mListener;

    private CampaignInfoRequest(Builder builder) {
        mListener = builder.mListener;
    }

    @Override
    protected void answer() {
        if (mListener != null) {
            mListener.onResponse(new JSONObject(Collections.singletonMap("results", new JSONArray())));
            mListener.onComplete();
        }
    }

    public static class Builder {

        private EditorKey mAppKey;
        private PageListener<JSONObject> mListener;
        private ErrorListener mErrorListener;

        public Builder setAppKey(EditorKey appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setListener(PageListener<JSONObject> listener) {
            mListener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public CampaignInfoRequest build() {
            return new CampaignInfoRequest(this);
        }
    }
}

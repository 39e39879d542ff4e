/*
 * Plain stand-in for the indoor-maps SDK's AllMapsInfoRequest (every map of an app). Without the
 * SDK's server no maps are known: it answers an empty list.
 */
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.MapInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app key and error listener are stored but never read; whatever key is set, the listener gets
 * an empty list.
 */
public class AllMapsInfoRequest extends MeridianJSONRequest {

    private final Listener<List<MapInfo>> mListener;

    private AllMapsInfoRequest(Builder builder) {
        mListener = builder.mListener;
    }

    @Override
    protected void answer() {
        if (mListener != null) {
            mListener.onResponse(new ArrayList<MapInfo>());
        }
    }

    public static class Builder {

        private EditorKey mAppKey;
        private Listener<List<MapInfo>> mListener;
        private ErrorListener mErrorListener;

        public Builder setAppKey(EditorKey appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setListener(Listener<List<MapInfo>> listener) {
            mListener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public AllMapsInfoRequest build() {
            return new AllMapsInfoRequest(this);
        }
    }
}

/*
 * Plain stand-in for the indoor-maps SDK's PlacemarksRequest (the placemarks of one map). Without the
 * SDK's server no placemarks are known: it answers one empty page.
 */
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;

import java.util.ArrayList;
import java.util.List;

/**
 * The map key and error listener go unread; for any map, the listener gets one empty page, then
 * onComplete.
 */
public class PlacemarksRequest extends MeridianJSONRequest {

    private final PageListener<List<Placemark>> mListener;

    private PlacemarksRequest(Builder builder) {
        mListener = builder.mListener;
    }

    @Override
    protected void answer() {
        if (mListener != null) {
            mListener.onResponse(new ArrayList<Placemark>());
            mListener.onComplete();
        }
    }

    public static class Builder {

        private EditorKey mMapKey;
        private PageListener<List<Placemark>> mListener;
        private ErrorListener mErrorListener;

        public Builder setMapKey(EditorKey mapKey) {
            mMapKey = mapKey;
            return this;
        }

        public Builder setListener(PageListener<List<Placemark>> listener) {
            mListener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public PlacemarksRequest build() {
            return new PlacemarksRequest(this);
        }
    }
}

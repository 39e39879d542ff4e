/*
 * Plain stand-in for the indoor-maps SDK's PlacemarkRequest (one placemark by id). Without the SDK's
 * server the placemark is not known: it answers null.
 */
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;

/**
 * The placemark id, app key and error listener go unread; whatever id is asked for, the listener
 * gets null, not an error.
 */
public class PlacemarkRequest extends MeridianJSONRequest {

    private final Listener<Placemark> mListener;

    private PlacemarkRequest(Builder builder) {
        mListener = builder.mListener;
    }

    @Override
    protected void answer() {
        if (mListener != null) {
            mListener.onResponse(null);
        }
    }

    public static class Builder {

        private String mPlacemarkId;
        private EditorKey mAppKey;
        private Listener<Placemark> mListener;
        private ErrorListener mErrorListener;

        public Builder setPlacemarkID(String placemarkId) {
            mPlacemarkId = placemarkId;
            return this;
        }

        public Builder setAppKey(EditorKey appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setListener(Listener<Placemark> listener) {
            mListener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public PlacemarkRequest build() {
            return new PlacemarkRequest(this);
        }
    }
}

/*
 * Plain stand-in for the indoor-maps SDK's DirectionsRequest. Routes are computed by the SDK's
 * server, which is not rebuilt: the request answers with an error.
 */
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.directions.DirectionsDestination;
import com.valrorio.meridian.maps.directions.DirectionsResponse;
import com.valrorio.meridian.maps.directions.DirectionsSource;
import com.valrorio.meridian.maps.directions.TransportType;

/**
 * The source, destination, transport type, app key and response listener go unread. A sent request
 * only reports an UnsupportedOperationException to the error listener, if one is set, and no
 * DirectionsResponse comes.
 */
public class DirectionsRequest extends MeridianJSONRequest {

    private final ErrorListener mErrorListener;

    private DirectionsRequest(Builder builder) {
        mErrorListener = builder.mErrorListener;
    }

    @Override
    protected void answer() {
        if (mErrorListener != null) {
            mErrorListener.onError(new UnsupportedOperationException("No directions service is available."));
        }
    }

    public static class Builder {

        private EditorKey mAppKey;
        private DirectionsSource mSource;
        private DirectionsDestination mDestination;
        private TransportType mTransportType;
        private Listener<DirectionsResponse> mListener;
        private ErrorListener mErrorListener;

        public Builder setAppKey(EditorKey appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setSource(DirectionsSource source) {
            mSource = source;
            return this;
        }

        public Builder setDestination(DirectionsDestination destination) {
            mDestination = destination;
            return this;
        }

        public Builder setTransportType(TransportType transportType) {
            mTransportType = transportType;
            return this;
        }

        public Builder setListener(Listener<DirectionsResponse> listener) {
            mListener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public DirectionsRequest build() {
            return new DirectionsRequest(this);
        }
    }
}

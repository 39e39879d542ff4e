/*
 * Wraps another OkHttp request body to report upload progress, keeping its content type and
 * length. writeTo places a CountingSink between the real sink and a buffer that the wrapped body
 * writes into. Each chunk the buffer passes down adds to a running total, which goes to the
 * listener together with the total length.
 */
package co.galtefen.alsma.data.request.models;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import timber.log.Timber;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressListener mListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override public MediaType contentType() {
        return mRequestBody.contentType();
    }

    /**
     * Any failure while reading the length is logged and becomes -1, which OkHttp treats as an
     * unknown length.
     */
    @Override public long contentLength() throws IOException {
        try {
            return mRequestBody.contentLength();
        } catch (Exception e) {
            Timber.e(e);
            return -1;
        }
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the buffer through CountingSink, so the last
        // progress report reaches the full count.
        bufferedSink.flush();
    }

    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        /**
         * Counts only after the delegate write returns, so a failed write is not counted;
         * contentLength is asked for again on each chunk.
         */
        @Override public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            mListener.onRequestProgress(bytesWritten, contentLength());
        }
    }

    public interface ProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }
}

/*
 * Builds file and image URLs from two bases. mBaseUrl is used for plain relative paths, and
 * mApiUrl for the thumbnail endpoint, which also gets the session id from SessionIdProvider, read
 * on each call. A size suffix "_WxH" is added only when both dimensions are positive.
 */
package co.galtefen.alsma.data;

import android.text.TextUtils;

import java.util.Locale;

public class FileUrProvider {

    private static final String THUMB_URL_BASE_SUB = "file/thumb/";
    private static final String SESSION_ID_PARAM = "?session_id=";

    private String mApiUrl;

    private String mBaseUrl;
    private SessionIdProvider mSessionIdProvider;

    FileUrProvider(String baseUrl, String apiUrl, SessionIdProvider sessionIdProvider) {
        mBaseUrl = baseUrl;
        mSessionIdProvider = sessionIdProvider;
        mApiUrl = apiUrl;
    }

    /**
     * For example, "/img/a.jpg" with 100 and 50 gives base + "img/a_100x50.jpg". The size goes
     * before the last dot, and is skipped when there is no dot or the dot is the first character.
     */
    public String provideFullImageUrl(String relativeUrl, int width, int height) {
        if (TextUtils.isEmpty(relativeUrl)) return null;

        if (relativeUrl.charAt(0) == '/') {
            relativeUrl = relativeUrl.substring(1);
        }

        StringBuilder url = new StringBuilder(relativeUrl);

        if(isValidSize(width, height))
        {
            int extPos = relativeUrl.lastIndexOf(".");
            if (extPos > 0) {
                url.insert(extPos, String.format(Locale.US, "_%sx%s", width, height));
            }
        }

        url.insert(0, mBaseUrl);

        return url.toString();
    }

    public String provideImageUrl(String relativeUrl) {
        return provideImageUrl(relativeUrl, 0, 0);
    }

    /**
     * For example, "abc" with 64 and 64 gives api + "file/thumb/abc_64x64?session_id=" + the
     * current session id; with 0 and 0 there is no suffix.
     */
    public String provideImageUrl(String relativeUrl, int imgWidth, int imgHeight) {
        StringBuilder resultUrl = new StringBuilder(mApiUrl);
        resultUrl.append(THUMB_URL_BASE_SUB).append(relativeUrl);

        if(isValidSize(imgWidth, imgHeight)) {
            resultUrl.append(String.format(Locale.US, "_%sx%s", imgWidth, imgHeight));
        }
        resultUrl.append(SESSION_ID_PARAM).append(mSessionIdProvider.getSessionId());

        return resultUrl.toString();
    }

    /**
     * Gives the same URL as provideImageUrl without a size.
     */
    public String provideFileUrlById(String id) {
        return mApiUrl + THUMB_URL_BASE_SUB + id +
                             SESSION_ID_PARAM + mSessionIdProvider.getSessionId();
    }

    public String provideFileUrlWithRelativeUrl(String relativeUrl) {
        return mBaseUrl + relativeUrl;
    }

    public String provideFileUrlWithRelativeUrlSlashCheck(String relativeUrl) {
        // Only one leading slash is removed.
        String url = relativeUrl.startsWith("/") ? relativeUrl.substring(1) : relativeUrl;
        return provideFileUrlWithRelativeUrl(url);
    }

    private boolean isValidSize(int width, int height){
        return width > 0 && height > 0;
    }

    interface SessionIdProvider {
        String getSessionId();
    }

}

/*
 * Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served by any
 * registry here). It runs no local proxy and caches nothing itself. getProxyUrl hands back:
 * - the file URI of a local file the caller passes by path, when that file exists;
 * - the file URI of a complete copy in the cache folder (<cache dir>/video-cache/<md5 of the URL>),
 *   when one is there (this class never writes that folder);
 * - otherwise the URL unchanged, so players stream it directly.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File mCacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        mCacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("/")) {
            File local = new File(url);
            return local.exists() ? Uri.fromFile(local).toString() : url;
        }
        File cached = new File(mCacheRoot, md5(url));
        if (cached.isFile() && cached.length() > 0) {
            return Uri.fromFile(cached).toString();
        }
        // The library would hand back a URL on its local proxy here while that proxy runs; this
        // stub gives back the URL itself.
        return url;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private final File mCacheRoot;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            mCacheRoot = new File(base, "video-cache");
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(mCacheRoot);
        }
    }
}

/*
 * Stand-in for com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory of ExoPlayer 2.x:
 * the served 2.14.2 has this class but not its (Cache, DataSource.Factory, int flags,
 * long maxCacheFileSize) constructor, so this file replaces the served class (nothing in 2.14.2 uses
 * it). Each data source is a 2.14.2 CacheDataSource that reads the cache, else the upstream, and
 * writes what it reads to the cache in files of at most maxCacheFileSize bytes.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {

    private final Cache mCache;
    private final DataSource.Factory mUpstreamFactory;
    private final int mFlags;
    private final long mMaxCacheFileSize;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags, long maxCacheFileSize) {
        mCache = cache;
        mUpstreamFactory = upstreamFactory;
        mFlags = flags;
        mMaxCacheFileSize = maxCacheFileSize;
    }

    @Override
    public CacheDataSource createDataSource() {
        return new CacheDataSource(mCache, mUpstreamFactory.createDataSource(), new FileDataSource(),
                new CacheDataSink(mCache, mMaxCacheFileSize), mFlags, null);
    }
}

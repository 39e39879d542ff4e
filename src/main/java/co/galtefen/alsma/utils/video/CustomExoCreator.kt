/*
 * Extends Toro's default ExoPlayer creator so that media segments are fetched through the app's
 * video cache, while manifests load through a factory with no cache. createMediaSource defines a
 * MediaSourceBuilder lambda and calls it at once. The lambda chooses a DASH, SmoothStreaming, HLS
 * or progressive source from the content type. equals and hashCode both include the cache-backed
 * factory.
 */
package co.galtefen.alsma.utils.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import co.galtefen.alsma.core.App

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util

import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.DefaultExoCreator
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo

class CustomExoCreator(toroExo: ToroExo, config: Config, context: Context) : DefaultExoCreator(toroExo, config) {

    /**
     * 200 MiB, which is 209,715,200 bytes, passed as the cache's maximum file size. It is declared
     * above customMediaDataSourceFactory because Kotlin runs property initializers in declaration
     * order. If it were declared below, the factory would read 0.
     */
    private val maxSize = 200 * 1024 * 1024L;

    /**
     * Convenience constructor that gets the ToroExo instance for the context and passes the
     * context on to the primary constructor.
     */
    constructor(context: Context, config: Config) : this(ToroExo.with(context), config, context)

    /**
     * Reads go through the application's videoCache and fall back to HTTP with the user agent
     * "Synergy". Flags 0 leaves the cache behavior at its defaults.
     */
    private val customMediaDataSourceFactory: DataSource.Factory = CacheDataSourceFactory(App.getApplication(context).videoCache, DefaultHttpDataSourceFactory("Synergy"), 0, maxSize);

    override fun createMediaSource(uri: Uri, fileExt: String?): MediaSource {
        // Picks the media source by the content type inferred from the extension or the uri
        val builder = MediaSourceBuilder { _: Context,
                                           uri: Uri,
                                           ext: String?,
                                           handler: Handler?,
                                           manifestDataSourceFactory: DataSource.Factory,
                                           mediaDataSourceFactory: DataSource.Factory,
                                           listener: MediaSourceEventListener? ->
            val type = if (TextUtils.isEmpty(ext)) Util.inferContentType(uri) else Util.inferContentType(".${ext!!}")
            // An empty extension infers the type from the uri. Otherwise a dot is put in front, so
            // "m3u8" becomes ".m3u8" and then TYPE_HLS. Any type outside the four handled here
            // throws IllegalStateException.
            val result: MediaSource = when (type) {
                C.TYPE_DASH -> DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory)
                        .createMediaSource(uri)
                C.TYPE_SS -> SsMediaSource.Factory(
                        DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory)
                        .createMediaSource(uri)
                C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri)
                // Progressive files such as MP4 go through the extractor source, which reads from
                // the cache-backed media factory.
                C.TYPE_OTHER -> ExtractorMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri)
                else -> throw IllegalStateException("Unsupported type: $type")
            }
            // The !! cannot fail on the call below, which always passes a new Handler and this
            // creator as the listener.
            result.addEventListener(handler!!, listener!!)
            result
        }
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one. Source events are posted to that thread.
        return builder.buildMediaSource(context!!,
                uri,
                fileExt,
                Handler(),
                DefaultDataSourceFactory(context, "Synergy"),
                customMediaDataSourceFactory,
                this);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CustomExoCreator

        if (this.customMediaDataSourceFactory != other.customMediaDataSourceFactory) return false

        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Uses the same parts as equals, so equal creators give equal hash codes.
        return super.hashCode() * 31 + customMediaDataSourceFactory.hashCode()
    }

}

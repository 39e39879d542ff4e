/*
 * Implements ExoPlayer's DataSource.Factory interface, which player code calls to get a
 * DataSource.
 */
package co.galtefen.alsma.presentation.fragment.chat.video

import com.google.android.exoplayer2.upstream.DataSource

class VideoCacheManager: DataSource.Factory {
    override fun createDataSource(): DataSource {
        TODO("not implemented")
    }
}

/*
 * Wraps an optional relative image path for a video frame and builds the full URL through a
 * FileUrProvider only when asked. Equality and hashing rest on that path alone, so frames with the
 * same path are equal.
 */
package co.galtefen.alsma.presentation.media

import co.galtefen.alsma.data.FileUrProvider

class VideoFrameData private constructor(val imageRelativeUrl: String? = null) {

    companion object {
        fun ofRelativeUrl(relativeUrl: String) =
            VideoFrameData(relativeUrl)
    }

    fun getFullUrl(fileUrProvider: FileUrProvider): String? =
        imageRelativeUrl?.let {
            fileUrProvider.provideFullImageUrl(it, -1, -1)
        }


    /**
     * A missing path yields an empty id.
     */
    fun getUsedId() = imageRelativeUrl ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoFrameData

        if (imageRelativeUrl != other.imageRelativeUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return imageRelativeUrl?.hashCode() ?: 0
    }


}

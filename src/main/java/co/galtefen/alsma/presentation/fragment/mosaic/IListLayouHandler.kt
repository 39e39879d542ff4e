/*
 * Contract for objects that build a ListConfiguration for a given orientation and nesting.
 * VERTICAL (1) and HORIZONTAL (2) are separate bit values.
 */
package co.galtefen.alsma.presentation.fragment.mosaic

import android.content.Context
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

interface IListLayouHandler {
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation

    fun provideListConfiguration(context: Context, orientation: Int, isNested: Boolean): ListConfiguration
    /**
     * Takes an orientation and returns an Int.
     */
    fun map(orientation: Int): Int

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 1 shl 1 // 2
    }
}

/*
 * Declares one entry point that turns a composer edit mode, plus an optional color, list position,
 * checkbox, link or emoji, into spans.
 */
package co.galtefen.alsma.presentation.fragment.composer.span_factory

import android.graphics.drawable.Drawable

import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType

interface ISpansFactory {
    fun getSpanFrom(modeType: BigComposerEditModeType, color: Int? = null, listItemPosition: Int? = null, isChecked: Boolean? = null, link: String? = null, emojiImage: Drawable?=null): Array<out Any>?
}

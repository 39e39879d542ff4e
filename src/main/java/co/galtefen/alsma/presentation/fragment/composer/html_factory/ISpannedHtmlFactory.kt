/*
 * Narrows the HTML conversion so its input is Android Spanned text.
 */
package co.galtefen.alsma.presentation.fragment.composer.html_factory

import android.text.Spanned

interface ISpannedHtmlFactory: IHtmlFactory<Spanned>

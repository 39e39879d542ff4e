/*
 * Declares a conversion from a nullable value of type T to an HTML string.
 */
package co.galtefen.alsma.presentation.fragment.composer.html_factory

interface IHtmlFactory<T> {
    fun getHtmlFrom(text: T?): String
}

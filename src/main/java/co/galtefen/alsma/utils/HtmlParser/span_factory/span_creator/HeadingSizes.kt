/*
 * Maps each heading level, H1 to H6, to a font size factor that falls from 1.67 to 1.0.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator

enum class HeadingSizes(val fontSize: Float) {
    H1(1.67f), H2(1.47f), H3(1.34f), H4(1.2f), H5(1.1f), H6(1.0f)
}

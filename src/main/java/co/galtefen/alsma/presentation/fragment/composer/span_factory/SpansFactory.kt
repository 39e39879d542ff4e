/*
 * Builds Android text spans for composer edit modes, reusing one jsoup element per mode as a
 * template. Each getSpanFrom call first strips list padding left by earlier calls, then writes
 * that call's color, list position, checkbox or link onto the element. It then picks a span: a
 * plain style span, an emoji image span, or what the SpanCreatorFactory creator builds from the
 * element. The templates are shared and changed in place, so attributes written by one call stay
 * on the element for later calls unless they are overwritten.
 */
package co.galtefen.alsma.presentation.fragment.composer.span_factory

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.StyleSpan

import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType.*
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiImageSpan
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.ISpanCreator
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.ISpanCreatorProvider
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.SpanCreatorFactory

import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

import timber.log.Timber

class SpansFactory : ISpansFactory {

    private val mSpanProvider: ISpanCreatorProvider<Element>

    /**
     * There is one element per mode. The list modes get an li nested in a list under a throwaway
     * root, so the li has a parent whose children can be prepended or removed to set its position.
     */
    private val mElements = hashMapOf(
            BOLD to Element("strong"),
            ITALIC to Element("em"),
            UNDERLINE to Element(Tag.valueOf("span"), "", Attributes().put("style", "text-decoration: underline")),
            STRIKETHROUGH to Element(Tag.valueOf("span"), "", Attributes().put("style", "text-decoration: line-through")),
            FONT_COLOR to Element("color"),
            NORMAL to Element("normal"),
            H1 to Element("h1"),
            H2 to Element("h2"),
            H3 to Element("h3"),
            H4 to Element("h4"),
            QUOTE to Element("blockquote"),
            CODE to Element("pre"),
            LIST to createListElement(LIST),
            NUMBER_LIST to createListElement(NUMBER_LIST),
            CHECK_LIST to createListElement(CHECK_LIST),
            LINK to Element("a"),
            SMILES to Element("smiles")
    )

    private fun createListElement(listType: BigComposerEditModeType): Element {
        val dummyRoot = Element("root")
        val listElement = Element(if (listType == NUMBER_LIST) "ol" else "ul")
        val listItem = Element("li")
        if (listType == CHECK_LIST) {
            val checkbox = Element(Tag.valueOf("input"), "", Attributes().put("type", "checkbox"))
            listItem.appendChild(checkbox)
        }

        listElement.appendChild(listItem)
        dummyRoot.appendChild(listElement)
        return listItem
    }

    init {
        mSpanProvider = SpanCreatorFactory()
    }

    /**
     * Undoes earlier positioning by removing the parent's first child once per sibling index; for
     * example, index 3 removes the three padding items in front of the li. For a null element or
     * one with no parent, the loop runs zero times.
     */
    private fun clearSiblingIndexForListItemElement(element: Element?) {
        for (i in 0 until (element?.siblingIndex() ?: 0)) {
            element?.parent()?.child(0)?.remove()
        }
    }


    private fun createSiblingForListItemElement(element: Element){
        val listParent: Element? = element.parent()
        val listItem = Element("li")

        listParent!!.prependChild(listItem)
    }

    override fun getSpanFrom(modeType: BigComposerEditModeType, color: Int?, listItemPosition: Int?, isChecked:Boolean?, link: String?, emojiImage: Drawable?): Array<out Any>? {
        val element = mElements[modeType]
        clearSiblingIndexForListItemElement(element)

        if (color != null) {
            // Masks off the alpha byte and prints six hex digits, so 0xFF3366CC becomes #3366CC.
            val hexColor = String.format("#%06X", 0xFFFFFF and color)
            element?.attr("value", hexColor)
        }
        var spans: Array<out Any>? = null;

        // Prepends empty items until the li's sibling index equals the requested position; for
        // example, position 2 leaves two li before it.
        if ((element?.tagName() == "li") && listItemPosition != null && listItemPosition >= 0) {
            for (i in 0 until listItemPosition) {
                createSiblingForListItemElement(element)
            }
        }
        if ((element?.tagName() == "li") && isChecked!=null) {

            if (isChecked) {
                // Expects the checkbox input to be the li's first child, which only the CHECK_LIST
                // template has.
                element.child(0).attributes().put("checked", "")
            }else {
                element.child(0).attributes().remove("checked")
            }
        }

        if ((element?.tagName() == "a") && link != null) {
            element.attributes().put("href", link)
        }

        // The null check comes only here. The steps above use safe calls, so an unknown mode gets
        // through them and ends at this log and a null result.
        if (element == null) {
            Timber.e("Unknown EditModeType type: %s", modeType.toString())
            return null
        }

        if (element.tagName() == "normal") {
            spans = arrayOf(StyleSpan(Typeface.NORMAL))
        } else if (element.tagName() == "smiles") {
            // Without a drawable, the smiles mode returns null instead of an array.
            if (emojiImage != null) {
                spans = arrayOf(EmojiImageSpan(emojiImage,null))
            }
        } else {
            val spanCreator: ISpanCreator<Element>? = mSpanProvider.provideSpanCreatorFor(element)
            spans = spanCreator?.createSpanFrom(element)
        }

        return spans
    }
}

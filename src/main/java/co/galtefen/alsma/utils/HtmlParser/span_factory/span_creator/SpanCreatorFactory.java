/*
 * Builds a registry from lower-case tag names to span creators once, at construction, and answers
 * lookups from it. The creators hold no state, so one instance can serve several tags, such as pre
 * and tt or b and strong. An unregistered tag is logged and gets null.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.jsoup.nodes.Element;

import timber.log.Timber;

public class SpanCreatorFactory implements ISpanCreatorProvider<Element> {
    /**
     * Keys are lower-case tag names; the non-standard key color selects the creator that reads a
     * value attribute.
     */
    private Map<String, IElementSpanCreator> mCreators = new HashMap<>();

    public SpanCreatorFactory() {
        HeaderSpanCreator headerSpanCreator = new HeaderSpanCreator();

        mCreators.put("color", new TextColorSpanCreator());
        mCreators.put("span", new SpanTagSpanCreator());

        // One shared creator is registered for h1 through h6.
        for(int i = 1; i < 7; i++) {
            mCreators.put("h" + i, headerSpanCreator);
        }

        CodeSpanCreator codeSpanCreator = new CodeSpanCreator();
        mCreators.put("pre", codeSpanCreator);
        mCreators.put("tt", codeSpanCreator);

        mCreators.put("u", new SimpleElementSpanCreator() {
            @Override
            public Object[] createSpanFrom(Element element) {
                return new Object[]{new UnderlineSpan()};
            }
        });

        ItalicSpanCreator italicSpanCreator = new ItalicSpanCreator();
        mCreators.put("em", italicSpanCreator);
        mCreators.put("i", italicSpanCreator);

        StrongSpanCreator strongSpanCreator = new StrongSpanCreator();
        mCreators.put("strong", strongSpanCreator);
        mCreators.put("b", strongSpanCreator);

        mCreators.put("s", new SimpleElementSpanCreator() {
            @Override
            public Object[] createSpanFrom(Element element) {
                return new Object[]{new StrikethroughSpan()};
            }
        });

        mCreators.put("a", new LinkSpanCreator());
        mCreators.put("li", new ListSpanCreator());
        mCreators.put("blockquote", new BlockQuoteSpanCreator());

    }

    @Nullable
    @Override
    public ISpanCreator<Element> provideSpanCreatorFor(Element element) {
        // The tag name is lowercased before lookup, so H2 and h2 share a creator. A miss is logged
        // with the element's markup and returns null, which leaves the element unstyled while its
        // children are still walked.
        IElementSpanCreator spanCreator = mCreators.get(element.tagName().toLowerCase());

        if (spanCreator == null) {
            Timber.e("Unknown element type: %s %s", element.tagName(), element.toString());
        }
        return spanCreator;
    }
}

/*
 * Walks a parsed Jsoup document depth-first and builds styled text. Text nodes are appended as
 * they are met. Each element may add a leading newline, gets spans from the creator provider and
 * has its children walked; those spans are then set over the text its children produced.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.ISpanCreator;
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.ISpanCreatorProvider;
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.SpanCreatorFactory;

import java.util.List;

import javax.annotation.Nullable;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class DocumentSpannedFactory implements IDocumentSpannedFactory {
    private final ISpanCreatorProvider<Element> mSpanProvider = new SpanCreatorFactory();

    @Nullable
    @Override
    public Spanned getSpannedFrom(Document string) {
        Document.OutputSettings outputSettings = new Document.OutputSettings();
        outputSettings.prettyPrint(false);
        string.outputSettings(outputSettings);
        List<Node> childs = string.childNodes();
        SpannableStringBuilder result = new SpannableStringBuilder();
        parseNodes(result, childs);
        return result;
    }

    /**
     * Spans are set only after an element's children have been appended, so the builder's length
     * at that point marks the end of the element's text.
     */
    private void parseNodes(SpannableStringBuilder sb, List<Node> nodes) {
        for (Node node : nodes) {
            if (node instanceof TextNode) {
                // text() collapses whitespace, so outside pre only tags can produce line breaks here.
                TextNode textNode = (TextNode) node;
                sb.append(isPreformatted(textNode) ? textNode.getWholeText() : textNode.text());
            } else if (node instanceof Element) {
                Element element = (Element) node;
                ISpanCreator<Element> spanCreator = mSpanProvider.provideSpanCreatorFor(element);
                Object[] spans = null;
                String specialChar = getSpecialChar(element.tagName());

                // p skips its leading newline while nothing has been written, and br skips it
                // while the text is only whitespace, so the result never opens with blank lines.
                if (specialChar != null && isSpecialCharAllowed(sb, element.tagName())) {
                    sb.append(specialChar);
                }

                // A creator's leading break is written even when its spans are null; only the
                // trailing break and the span setting depend on non-null spans.
                if (spanCreator != null) {
                    spans = spanCreator.createSpanFrom(element);
                    if(spanCreator.shouldBreakStart()) {
                        sb.append("\n\n");
                    }
                }

                int start = sb.length();

                parseNodes(sb, element.childNodes());

                // With a trailing break, one newline is appended and every span ends just before
                // it: with "x" already built, a blockquote holding "q" gives "x\n\nq\n", and its
                // spans cover indexes 3 to 4, only "q".
                if (spans != null) {
                    if(spanCreator.shouldBreakEnd()) {
                        sb.append("\n");
                    }

                    for (Object span : spans) {
                        int end = sb.length();
                        if(spanCreator.shouldBreakEnd()) {
                            end--;
                        }

                        sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Every p is followed by a newline unless nothing has been written:
                // "<p>a</p><p>b</p>" becomes "a\n\nb\n", the first p's closing newline plus the
                // second p's leading one.
                if (element.tagName().equals("p") && sb.length() > 0) {
                    sb.append("\n");
                }
            }
        }
    }

    private boolean isSpecialCharAllowed(SpannableStringBuilder sb, String tagName) {
        if (tagName.equals("p")) {
            return sb.length() != 0;
        } else if (tagName.equals("br")) {
            return sb.toString().trim().length() > 0;
        }

        return true;
    }

    @Nullable
    private String getSpecialChar(String tagName) {
        String specialChar = null;

        if (tagName.equals("p")) {
            specialChar = "\n";
        } else if (tagName.equals("li")) {
            specialChar = "\n";
        } else if (tagName.equals("br")) {
            specialChar = "\n";
        } else if (tagName.toLowerCase().equals("div")) {
            specialChar = "\n";
        }

        return specialChar;
    }

    private boolean isSpecialChar(char sb) {
        return sb == '\n';
    }

    /**
     * All ancestors are checked, so text at any depth under a pre keeps its whitespace.
     */
    private boolean isPreformatted(Node node) {
        for (Node parent = node.parent(); parent != null; parent = parent.parent()) {
            if (parent instanceof Element && ((Element) parent).tagName().equals("pre")) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Holds one Data value, which update replaces, beside flags that each have a getter and a setter.
 * The quoted parent is a Data value of its own, kept apart from the hasQuote flag, so the two can
 * be set separately.
 */
package co.galtefen.alsma.presentation.adapter.chat.data_structures;

/**
 * One item of a group with the flags that decide how its row is drawn: first or last of its
 * block, quoting a parent, being a parent.
 */
public interface IGroupElement<Data>
{
    Data get();

    void update(final Data newData);

    boolean isFirst();

    boolean isLast();

    void setIsFirst(final boolean isFirst);

    void setIsLast(final boolean isLast);

    boolean hasQuote();

    void setHasQuote(final boolean hasQuote);

    Data getQuotedParent();

    void setQuotedParent(final Data parent);

    boolean isParent();

    void setIsParent(final boolean isParent);
}

/*
 * Generic contract for building styled text from some input, which may return null.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory;

import android.text.Spanned;

import javax.annotation.Nullable;

public interface ISpannedFactory<T> {
    @Nullable Spanned getSpannedFrom(T string);
}

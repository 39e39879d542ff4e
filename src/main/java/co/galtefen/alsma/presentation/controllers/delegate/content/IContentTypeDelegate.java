/*
 * Contract for a delegate that filters, lists and switches a screen's content types, opens the
 * type picker from a view, and rebuilds every type's configuration on request. ContentTypeDelegate
 * implements it.
 */
package co.galtefen.alsma.presentation.controllers.delegate.content;

import android.view.View;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

import com.annimon.stream.function.Predicate;

import java.util.List;

public interface IContentTypeDelegate extends IDelegate {

    void setContentTypePredicate(Predicate<ContentTypeDelegate.ContentType> mContentTypePredicate);

    void setCurrentContentType(ContentTypeDelegate.ContentType contentType);

    List<ContentTypeDelegate.ContentType> getContentTypes();

    void onContentTypeClick(View presentationView);

    ContentTypeDelegate.ContentType getCurrentContentType();

    void updateLayoutManagers();

}

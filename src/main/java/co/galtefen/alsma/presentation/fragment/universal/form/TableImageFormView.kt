/*
 * A variant of ImageFormView that keeps the base behavior and changes only its spacing.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity

class TableImageFormView(field: FormEntity,
                         clickListener: ImageFormView.ImageClickListener,
                         viewProvider: FormViewProvider) : ImageFormView(field, clickListener, viewProvider) {

    override fun applyMarginsAndPaddings() {
        // Clears all title padding and the root's top and bottom padding. The root's current start
        // and end padding are kept, so horizontal insets stay as they were.
        mTitleLayout.setPaddingRelative(
                0,
                0,
                0,
                0
        )
        mRoot.setPaddingRelative(
                mRoot.paddingStart,
                0,
                mRoot.paddingEnd,
                0
        )
    }
}

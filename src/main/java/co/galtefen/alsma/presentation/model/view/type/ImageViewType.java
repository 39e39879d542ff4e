/*
 * Shows a single image using the images-list screen's configuration unchanged. The only difference
 * is that hasPagination returns false, and the inherited setup passes that value to its load
 * delegate.
 */
package co.galtefen.alsma.presentation.model.view.type;

/**
 * Screen of the view's image, shown like the images screen in a list that can be pinch-zoomed,
 * but without paging.
 */
public class ImageViewType extends ImagesListViewType {

    public static final String NAME = "image";

    @Override
    public boolean hasPagination() {
        return false;
    }
}

/*
 * Represents a clickable image ad: it exposes the file id and URL for loading, alt text and a
 * lazily built click reaction. It answers fit, fill and zoom questions by scanning its style list
 * and caching each answer.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.form.style.EnableZoomStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.image.ImageFillStyle;
import co.galtefen.alsma.data.model.form.style.image.ImageFitStyle;

import com.google.gson.JsonElement;

public class ImageAdIdea extends ViewAdIdea implements IAdIdea, IClickable, IImaginable {
    public static final String NAME = "image";
    private String alt_text;
    private String file_id;
    private String file_url;
    private String url;
    private String item_id;
    private String on_click_view_id;

    /**
     * Built on the first getClickReaction call and reused afterwards.
     */
    private transient ClickReaction clickReaction;
    /**
     * Tri-state caches: null means the style list has not been scanned for that style yet.
     */
    private transient Boolean __isFit, __isFill, __isZoomable;

    @Override
    public String getImageId() {
        return file_id;
    }

    @Override
    public String getImageUrl() {
        return file_url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    public String getAltText() {
        return alt_text;
    }

    @Override
    public String getItemId() {
        return item_id;
    }

    @Override
    public ClickReaction getClickReaction() {
        if (clickReaction == null) {
            // Combines the target url, the view id to open, the inherited view filters and the
            // auth requirement; cached so later calls return the same object.
            clickReaction = ClickReaction.newInstance(url, on_click_view_id, getOnClickViewFilters(), needAuth());
        }
        return clickReaction;
    }

    /**
     * Uses the same item_id as getItemId.
     */
    @Override
    public String getId() {
        return item_id;
    }

    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }

    /**
     * Each of these three checks scans the styles once for its style type and caches the answer,
     * so styles added after the first call are not seen.
     */
    public boolean isFit() {
        if (__isFit == null) {
            for (IStyle style : getStyles()) {
                if (style instanceof ImageFitStyle) {
                    __isFit = true;
                    return true;
                }
            }
            __isFit = false;
        }
        return __isFit;
    }

    public boolean isFill() {
        if (__isFill == null) {
            for (IStyle style : getStyles()) {
                if (style instanceof ImageFillStyle) {
                    __isFill = true;
                    return true;
                }
            }
            __isFill = false;
        }
        return __isFill;
    }

    public boolean isZoomable() {
        if (__isZoomable == null) {
            for (IStyle style : getStyles()) {
                if (style instanceof EnableZoomStyle) {
                    __isZoomable = true;
                    return true;
                }
            }
            __isZoomable = false;
        }
        return __isZoomable;
    }
}

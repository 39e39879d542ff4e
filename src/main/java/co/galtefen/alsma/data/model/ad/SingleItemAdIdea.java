/*
 * Represents a single-item ad that combines media (file URL, media type), an optional explore-list
 * item, text fields and click behaviour. Media URLs are resolved through a FileUrProvider. The
 * click reaction and the on-click link style are computed lazily from fields and styles, then
 * cached. A transient forced-wrap-content flag is set from outside for the view layer.
 */
package co.galtefen.alsma.data.model.ad;

import android.text.TextUtils;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.OnClickLinkStyle;

import com.google.gson.JsonElement;

public class SingleItemAdIdea extends ViewAdIdea implements IMediaContainer,
                                                            IImaginable,
                                                            IClickable,
                                                            IMixedAdIdea {
    public static final String NAME = "single_item";

    private IExploreListModel item;
    private String subject;
    private String description;
    private String on_click_view_id;

    private String url;
    private String alt_text;
    private String file_url;
    private String ad_item_id;
    private String file_name;
    private String media_file_id;
    private MediaType media_type;

    private transient ClickReaction __clickReaction;
    private transient Boolean __isOnClickLink;
    private transient OnClickLinkStyle __onClickLinkStyle;
    private transient boolean __isForcedWrapContent = false;

    public SingleItemAdIdea() {
        // Do nothing
    }

    @Override
    public String getFileUri(FileUrProvider provider) {
        // TextUtils.isEmpty covers both null and "", so the provider is only asked for a non-empty
        // relative URL.
        return TextUtils.isEmpty(file_url) ? null : provider.provideFileUrlWithRelativeUrl(file_url);
    }

    @Override
    public MediaType getMediaType() {
        // A missing media_type reads as MediaType.UNKNOWN rather than null.
        return media_type == null ? MediaType.UNKNOWN : media_type;
    }

    public IExploreListModel getItem() {
        return item;
    }

    @Override
    public IImaginable getPreview() {
        return null;
    }

    @Override
    public String getImageId() {
        return media_file_id;
    }

    @Override
    public String getImageUrl() {
        return file_url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }


    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getItemId() {
        // The item id comes from the wrapped item, not from ad_item_id; it is null when there is
        // no item.
        return item == null ? null : item.getItemId();
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }

    @Override
    public ClickReaction getClickReaction() {
        if (__clickReaction == null) {
            // Built once from url, on_click_view_id, the view filters and needAuth, then reused.
            this.__clickReaction = ClickReaction.newInstance(url, on_click_view_id, getOnClickViewFilters(), needAuth());
        }
        return __clickReaction;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getAdItemId() {
        return ad_item_id;
    }

    /**
     * Caches both the yes/no answer and the first OnClickLinkStyle found; getOnClickLinkStyle
     * returns null until this has run and found one.
     */
    public boolean isOnClickLinkStyle() {
        if (__isOnClickLink == null) {
            for (IStyle style : getStyles()) {
                if (style instanceof OnClickLinkStyle) {
                    __onClickLinkStyle = ((OnClickLinkStyle) style);
                    __isOnClickLink = true;
                    return true;
                }
            }
            __isOnClickLink = false;
        }

        return __isOnClickLink;
    }

    public String getAltText() {
        return alt_text;
    }

    public OnClickLinkStyle getOnClickLinkStyle() {
        return __onClickLinkStyle;
    }

    /**
     * Transient, so it holds only for this in-memory object and defaults to false.
     */
    public void setForcedWrapContent(boolean isForcedWrapContent) {
        this.__isForcedWrapContent = isForcedWrapContent;
    }

    public boolean isForcedWrapContent() {
        return __isForcedWrapContent;
    }
}

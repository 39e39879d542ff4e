/*
 * Models one image, video or audio entry that Gson fills from JSON. Fields marked transient are
 * skipped by Gson and hold state that is computed or set at runtime. getMediaType may turn a VIDEO
 * into VIDEO_SERVICE on its first call. The image id, preview URL and playable file URI are each
 * picked by the current type. The click reaction is built lazily and then cached. The picked flag
 * is reported to data-binding observers through BR.picked.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import co.galtefen.BR;
import co.galtefen.alsma.Config;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.filter.FilterItem;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media item for screens.
 * Used for image and video.
 */
public class MediaItem extends BaseObservable implements IClickable, IPickable, IImaginable, IMediaContainer {

    private String id;
    private String file_id;
    private String item_id;
    private String file_url;
    /**
     * Accepts either the "image_url" or the "img_url" JSON key.
     */
    @SerializedName(alternate = "img_url", value = "image_url")
    private String image_url;
    private String video_url;
    private String video_img_file_id;
    private String on_click_view_id;
    private String video_img_url;
    /**
     * Can be rewritten to VIDEO_SERVICE by getMediaType. Methods that read it directly see the new
     * value only after that call has run.
     */
    private MediaType type_sn;
    private JsonElement context;
    private List<FilterItem> on_click_view_filters;
    @SuppressWarnings("unused")
    public MediaItem() {}

    public MediaItem(String id, String file_id, MediaType type) {
        this.id = id;
        this.file_id = file_id;
        this.type_sn = type;
    }

    /**
     * The type must not be null, because equals is called on it. For IMAGE the url goes into both
     * image_url and file_url, so getFileUri resolves it through the provider. For any other type
     * only file_url is set.
     */
    public MediaItem(String id, String file_id, String url, MediaType type) {
        this.id = id;
        this.file_id = file_id;
        if (type.equals(MediaType.IMAGE)) {
            image_url = url;
        }
        this.file_url = url;
        this.type_sn = type;
    }


    @Override
    public String getItemId() {
        // Falls back to id when item_id is null or empty.
        return  TextUtils.isEmpty(item_id) ? getId() : item_id;
    }

    @Override
    public MediaType getMediaType() {
        // Runs the check once per instance. Example: a VIDEO with no video_url whose file_url
        // passes Config.isStreamingService becomes VIDEO_SERVICE. checkedType is set even when
        // nothing changes.
        if (type_sn == MediaType.VIDEO && !checkedType) {
            if (TextUtils.isEmpty(video_url) && !TextUtils.isEmpty(file_url)) {
                if (Config.isStreamingService(file_url)) {
                    type_sn = MediaType.VIDEO_SERVICE;
                }
            }
            checkedType = true;
        }
        return type_sn;
    }

    /**
     * Transient, so every deserialized item starts unchecked.
     */
    private transient boolean checkedType;

    @Override
    public ClickReaction getClickReaction() {
        // Built on first call from on_click_view_id and the filters. Later changes to those fields
        // are not reflected.
        if (__clickReaction == null) {
            __clickReaction = ClickReaction.newInstance(null, on_click_view_id, on_click_view_filters, false);
        }
        return __clickReaction;
    }
    private transient ClickReaction __clickReaction;

    @Override
    public JsonElement getContext() {
        return context;
    }

    private transient boolean __picked;

    @Override
    public boolean isPicked() {
        return __picked;
    }

    @Override
    public void setPicked(boolean value) {
        this.__picked = value;
        // Lets bound views refresh their picked state.
        this.notifyPropertyChanged(BR.picked);
    }

    @Override
    public void clearPick() {
        // Resets only the flag. Unlike setPicked, it raises no property change.
        this.__picked = false;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImageId() {
        // Only VIDEO uses the thumbnail file id. VIDEO_SERVICE and every other type return
        // file_id.
        if(type_sn == MediaType.VIDEO)
            return video_img_file_id;
        return file_id;
    }

    @Override
    public String getImageUrl() {
        if(type_sn == MediaType.VIDEO || type_sn == MediaType.VIDEO_SERVICE)
            return video_img_url;
        return image_url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    @Override
    public String getFileUri(FileUrProvider fileUrProvider) {
        // Video and audio prefer video_url, and other types prefer image_url; either is resolved
        // as a relative URL by the provider. When that field is empty, the raw file_url is
        // returned unchanged. Example: an IMAGE with no image_url but file_url "x" returns "x".
        if (type_sn == MediaType.VIDEO || type_sn == MediaType.AUDIO) {
            if (TextUtils.isEmpty(video_url)) {
                return file_url;
            } else {
                return fileUrProvider.provideFileUrlWithRelativeUrl(video_url);
            }
        } else {
            if (TextUtils.isEmpty(image_url)) {
                return file_url;
            } else {
                return fileUrProvider.provideFileUrlWithRelativeUrl(image_url);
            }
        }
    }

    @Override
    public IImaginable getPreview() {
        // The item acts as its own preview image.
        return this;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}

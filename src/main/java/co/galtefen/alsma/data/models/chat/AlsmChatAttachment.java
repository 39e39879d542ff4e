/*
 * Stores a chat file attachment as a Realm object, passes it between Android components through
 * Parcelable, and derives display data from its stored fields. The nested TypeResolver maps the
 * MIME string to a TypeGroup. That group decides whether asMediaContainer exposes the attachment
 * as an image, video, streamed video or audio item. The formatted size and the type group are each
 * computed on first request and kept in transient fields for the life of the instance. Every
 * public getter and setter goes through the realmGet$/realmSet$ methods, which a Realm proxy
 * subclass can override to reach managed storage.
 */
package co.galtefen.alsma.data.models.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.MediaType;

import io.realm.AlsmChatAttachmentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AlsmChatAttachment extends RealmObject implements IImaginable, Parcelable,
        AlsmChatAttachmentRealmProxyInterface {

    public enum TypeGroup {
        TEXT,
        TABLE,
        GRAPHICS,
        MAIL,
        CALENDAR,
        ARCHIVE,
        GENERIC,
        VIDEO,
        YOUTUBE,
        AUDIO
    }

    /**
     * Holds the same text as the field name file_id, for code that must name that field as a
     * string.
     */
    public static final java.lang.String FILE_ID_FIELD_NAME = "file_id";
    private String file_id;

    private String file_name;
    private String file_url;
    private String file_icon_url;
    private String file_mime_type;
    /**
     * Byte count stored as decimal text rather than a number; getFileSize parses and formats it.
     */
    private String file_size;
    /**
     * Width and height stay 0 when never set, and they travel through the parcel as plain ints.
     */
    private int width;
    private int height;

    /**
     * Not written to or read from the parcel, so a copy created from a parcel has cachedPath null.
     */
    private String cachedPath;

    /**
     * Transient caches filled lazily by getType and getFileSize. They are not parcelled, so each
     * parcelled copy recomputes them. __resolver holds one TypeResolver per instance, built on the
     * first getType call that finds __type empty.
     */
    private transient TypeGroup __type;
    private transient String __file_size_text;
    private transient TypeResolver __resolver;

    /**
     * Builds an unmanaged attachment for a video service link, using the URL as both name and file
     * URL and the video ID as file ID. __type is preset to YOUTUBE, and the mime type "youtube" is
     * also stored. A copy restored from a parcel loses __type, but still resolves back to YOUTUBE
     * through that mime type.
     */
    public static AlsmChatAttachment makeYouTubeAttachment(String url, String videoId) {
        AlsmChatAttachment attachment = new AlsmChatAttachment();
        attachment.realmSet$file_id(videoId);
        attachment.realmSet$file_name(url);
        attachment.realmSet$file_url(url);
        attachment.__type = TypeGroup.YOUTUBE;
        attachment.realmSet$file_mime_type("youtube");
        return attachment;
    }

    /**
     * For a plain instance the instanceof check is false and nothing happens; a Realm proxy
     * subclass gets its object context injected before any field access.
     */
    public AlsmChatAttachment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: six strings, then width and
     * height. Changing one order without the other shifts every later value into the wrong field.
     */
    protected AlsmChatAttachment(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$file_id(in.readString());
        realmSet$file_name(in.readString());
        realmSet$file_url(in.readString());
        realmSet$file_icon_url(in.readString());
        realmSet$file_mime_type(in.readString());
        realmSet$file_size(in.readString());
        realmSet$width(in.readInt());
        realmSet$height(in.readInt());
    }

    public String getFileId() {
        return realmGet$file_id();
    }

    public String getFileName() {
        return realmGet$file_name();
    }

    public String getFileUrl() {
        return realmGet$file_url();
    }

    public String getCachedPath() {
        return realmGet$cachedPath();
    }

    public String getFileIconUrl() {
        return realmGet$file_icon_url();
    }

    public String getFileMimeType() {
        return realmGet$file_mime_type();
    }

    public String getFileSizeRaw() {
        return realmGet$file_size();
    }

    public void setCachedPath(String cachedPath) {
        realmSet$cachedPath(cachedPath);
    }

    /**
     * Formats the size once and returns the cached text afterwards; a later change to file_size
     * does not refresh it on this instance.
     */
    public String getFileSize() {
        if(this.__file_size_text == null) {
            this.__file_size_text = parseFileSize();
        }
        return this.__file_size_text;
    }

    /**
     * Empty or null size gives "0 b". Otherwise bytes are divided by 1024 for Kb and again for Mb,
     * and Mb is chosen from 1 Mb upward, with two decimals. For example, "1536" gives 1.5 Kb and
     * about 0.0015 Mb, so the result is "1.50 Kb", while "3145728" gives "3.00 Mb". Text that
     * Long.parseLong cannot read throws NumberFormatException, and the decimal separator follows
     * the default locale.
     */
    private String parseFileSize() {
        if(TextUtils.isEmpty(realmGet$file_size())) {
            return "0 b";
        }
        else {
            long l = Long.parseLong(realmGet$file_size());
            DecimalFormat df = new DecimalFormat("0.00");
            float sizeKb = l/1024.0f;
            float sizeMb = sizeKb/1024.0f;
            if(sizeMb < 1.0f) {
                return df.format(sizeKb) + " Kb";
            }
            else {
                return df.format(sizeMb) + " Mb";
            }
        }
    }

    public int getWidth() {
        return realmGet$width();
    }

    public int getHeight() {
        return realmGet$height();
    }

    /**
     * Resolves the MIME string on the first call and caches the group. makeYouTubeAttachment
     * presets __type, so the resolver is never built for those objects.
     */
    public TypeGroup getType() {
        if(this.__type == null) {
            if(this.__resolver == null) {
                this.__resolver = new TypeResolver();
            }
            this.__type = this.__resolver.resolve(realmGet$file_mime_type());
        }
        return __type;
    }

    @Override
    public String getImageId() {
        return getFileId();
    }

    @Override
    public String getImageUrl() {
        return getFileUrl();
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    /**
     * Returns null for TEXT, TABLE, MAIL, CALENDAR, ARCHIVE and GENERIC. For the four media groups
     * it returns an anonymous view that reads this attachment's fields on each call instead of
     * copying them.
     */
    public IMediaContainer asMediaContainer() {
        if(getType().equals(TypeGroup.GRAPHICS) || getType().equals(TypeGroup.VIDEO) || getType().equals(TypeGroup.YOUTUBE)
                || getType().equals(TypeGroup.AUDIO)) {
            return new IMediaContainer() {

                @Override
                public MediaType getMediaType() {
                    switch (getType()) {
                        case VIDEO :
                            return MediaType.VIDEO;
                        case GRAPHICS:
                            return MediaType.IMAGE;
                        case YOUTUBE:
                            return MediaType.VIDEO_SERVICE;
                        case AUDIO:
                            return MediaType.AUDIO;
                        default:
                            return MediaType.UNKNOWN;
                    }
                }

                @Override
                public IImaginable getPreview() {
                    // The attachment itself serves as the preview, through its IImaginable methods
                    // that return the file id and file URL.
                    return AlsmChatAttachment.this;
                }

                @Override
                public String getFileUri(FileUrProvider fup) {
                    // Video service links are returned as stored. Every other media URL is handed
                    // to the provider with -1 for both size arguments.
                    if(getType() == TypeGroup.YOUTUBE) {
                        return getFileUrl();
                    }
                    else {
                        return fup.provideFullImageUrl(getFileUrl(), -1, -1);
                    }
                }
            };
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$file_id());
        dest.writeString(this.realmGet$file_name());
        dest.writeString(this.realmGet$file_url());
        dest.writeString(this.realmGet$file_icon_url());
        dest.writeString(this.realmGet$file_mime_type());
        dest.writeString(this.realmGet$file_size());
        dest.writeInt(this.realmGet$width());
        dest.writeInt(this.realmGet$height());
    }

    public static final Parcelable.Creator<AlsmChatAttachment> CREATOR = new Parcelable.Creator<AlsmChatAttachment>() {
        @Override
        public AlsmChatAttachment createFromParcel(Parcel source) {
            return new AlsmChatAttachment(source);
        }

        @Override
        public AlsmChatAttachment[] newArray(int size) {
            return new AlsmChatAttachment[size];
        }
    };

    /**
     * Maps a MIME string to a TypeGroup. It first checks for the exact value "youtube", then tests
     * the prefixes audio, application, image, message, text and video in that order. Matching uses
     * startsWith only, so any string beginning with "audio" gives AUDIO.
     */
    private static class TypeResolver {

        private final String VIDEO_ID = "video";
        private final String GRAPHIC_ID = "image";
        private final String APPLICATION_ID = "application";
        private final String TEXT_ID = "text";
        private final String MESSAGE_ID = "message";
        private final String YOUTUBE = "youtube";
        private final String AUDIO_ID = "audio";

        /**
         * Consulted only for strings starting with "application", and only on exact full MIME
         * strings, which map to TABLE, CALENDAR or ARCHIVE.
         */
        private Map<String, TypeGroup> map;

        private TypeResolver(){
            map = new HashMap<>();
            map.put("application/vnd.oasis.opendocument.spreadsheet", TypeGroup.TABLE);
            map.put("application/vnd.ms-excel", TypeGroup.TABLE);
            map.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", TypeGroup.TABLE);
            map.put("application/x-cal", TypeGroup.CALENDAR);
            map.put("application/zip", TypeGroup.ARCHIVE);
            map.put("application/gzip", TypeGroup.ARCHIVE);
            map.put("application/x-rar-compressed", TypeGroup.ARCHIVE);
        }

        /**
         * Null or empty input gives GENERIC. For example, "image/png" gives GRAPHICS and
         * "message/rfc822" gives MAIL. "application/zip" gives ARCHIVE through the map, while
         * "application/pdf" is absent from the map and falls back to GENERIC.
         */
        private TypeGroup resolve(String typeName) {
            if(TextUtils.isEmpty(typeName)) {
                return TypeGroup.GENERIC;
            }
            else {
                if(typeName.equals(YOUTUBE)) {
                    return TypeGroup.YOUTUBE;
                }
                else if(typeName.startsWith(AUDIO_ID)) {
                    return TypeGroup.AUDIO;
                }
                else if(typeName.startsWith(APPLICATION_ID)) {
                    TypeGroup type = map.get(typeName);
                    return type == null ? TypeGroup.GENERIC : type;
                }
                else if(typeName.startsWith(GRAPHIC_ID)) {
                    return TypeGroup.GRAPHICS;
                }
                else if(typeName.startsWith(MESSAGE_ID)) {
                    return TypeGroup.MAIL;
                }
                else if(typeName.startsWith(TEXT_ID)){
                    return TypeGroup.TEXT;
                }
                else if(typeName.startsWith(VIDEO_ID)) {
                    return TypeGroup.VIDEO;
                }
                else {
                    return TypeGroup.GENERIC;
                }
            }
        }
    }

    /**
     * Plain field accessors behind the proxy interface; the public getters and setters above all
     * route through these methods.
     */
    @Override
    public String realmGet$cachedPath() {
        return cachedPath;
    }

    @Override
    public String realmGet$file_icon_url() {
        return file_icon_url;
    }

    @Override
    public String realmGet$file_id() {
        return file_id;
    }

    @Override
    public String realmGet$file_mime_type() {
        return file_mime_type;
    }

    @Override
    public String realmGet$file_name() {
        return file_name;
    }

    @Override
    public String realmGet$file_size() {
        return file_size;
    }

    @Override
    public String realmGet$file_url() {
        return file_url;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$cachedPath(String cachedPath) {
        this.cachedPath = cachedPath;
    }

    @Override
    public void realmSet$file_icon_url(String file_icon_url) {
        this.file_icon_url = file_icon_url;
    }

    @Override
    public void realmSet$file_id(String file_id) {
        this.file_id = file_id;
    }

    @Override
    public void realmSet$file_mime_type(String file_mime_type) {
        this.file_mime_type = file_mime_type;
    }

    @Override
    public void realmSet$file_name(String file_name) {
        this.file_name = file_name;
    }

    @Override
    public void realmSet$file_size(String file_size) {
        this.file_size = file_size;
    }

    @Override
    public void realmSet$file_url(String file_url) {
        this.file_url = file_url;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}

/*
 * Gson-filled selection entry with a name or list of titles, an active flag, image id and URL, raw
 * JSON fields and context, and an unsupported marker. It also implements IClickable, but its click
 * reaction is always the shared none() and getOnClickViewId returns null.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class IconicSelectionItem implements IClickable, IImaginable {

    String id;

    private String name;

    private List<String> titles;
    private boolean active;
    /**
     * Gson accepts either JSON key for each image field, so both "img_id" and "img_file_id" fill
     * the image id.
     */
    @SerializedName(value = "img_id", alternate = "img_file_id")
    private String img_file_id;
    @SerializedName(value = "img_file_url", alternate = "img_url")
    private String img_file_url;
    private JsonElement fields;
    private JsonElement context;


    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getItemId() {
        return this.getId();
    }

    /**
     * When name is empty and titles has entries, the titles are joined and cached into name. For
     * example, titles ["A", "B"] give "A\nB", and later calls return that cached value.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            if (!(titles == null || titles.isEmpty())) {
                // join titles line by line
                name = Stream.of(titles).collect(StringBuilder::new,
                        (r, a) -> {
                            // The separator is added only before the second and later titles, so
                            // no leading newline appears.
                            if (r.length() > 0) r.append('\n');
                            r.append(a);
                        })
                        .toString();
            }
        }
        return name;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String getImageId() {
        return img_file_id;
    }

    @Override
    public String getImageUrl() {
        return img_file_url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    public JsonElement getFields() {
        return fields;
    }

    /**
     * Stays false unless the JSON sets it.
     */
    private boolean unsupported = false;

    private String unsupported_name;

    public boolean isUnsupported() {
        return unsupported;
    }

    public String getUnsupportedName() {
        return unsupported_name;
    }

    public String getOnClickViewId() {
        return null;
    }

    @Override
    public ClickReaction getClickReaction() {
        return ClickReaction.none();
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}

/*
 * Form data model for an image given by an id and a URL. The image is always of type AS_IS, and it
 * can be emptied with clear.
 */
package co.galtefen.alsma.data.model.form.data.model;

import android.text.TextUtils;

import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

public class ImageFormDataModel extends BaseFormDataModel implements IImaginable {

    private String id;
    private String url;

    /**
     * Leaves id and url null, so hasData is false until one of them is set.
     */
    public ImageFormDataModel() {
    }

    public ImageFormDataModel(final String id, final String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public String getImageId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    public boolean hasData() {
        // True when either field is non-empty and not the literal text "null". For example, id
        // "null" with an empty url gives false, while id "null" with url "x" gives true.
        return (!TextUtils.isEmpty(id) && !id.equals("null")) || (!TextUtils.isEmpty(url) && !url.equals("null"));
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void clear() {

        // Nulling both fields makes hasData return false.
        this.url = null;
        this.id = null;
    }
}

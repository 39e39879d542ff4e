/*
 * Bindable file model that exposes its file id and URL as an image, always with type AS_IS. The
 * item id is the same as the id.
 */
package co.galtefen.alsma.data.model;

import androidx.databinding.BaseObservable;

import co.galtefen.alsma.data.models.view.AlsmaActivity;

import java.util.List;

public class FileItem extends BaseObservable implements IImaginable, IItemIdentificable {
    private String id;
    private String file_id;
    private String file_url;
    private String click_reaction_sn;
    private String on_click_view_id;
    private List<AlsmaActivity> activities;

    @Override
    public String getId(){
        return id;
    }

    @Override
    public String getItemId() {
        return getId();
    }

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
}

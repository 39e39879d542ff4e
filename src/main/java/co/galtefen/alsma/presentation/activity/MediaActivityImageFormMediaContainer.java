/*
 * Lets an image form field be paged like any other media item by adapting ImageFormDataModel to
 * IMediaContainer. The media type is fixed to IMAGE, the model doubles as its own preview, and the
 * file address comes from the model's image URL run through the FileUrProvider the caller passes
 * in, so the same model can be resolved against whichever provider the pager uses.
 */
package co.galtefen.alsma.presentation.activity;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;

/**
 * Presents an image form model as an image media item, with the model itself used as the preview.
 */
class MediaActivityImageFormMediaContainer implements IMediaContainer {
    final ImageFormDataModel formDataModel;
    final MediaActivity.PaginateableMediaPagerAdapter adapter;

    MediaActivityImageFormMediaContainer(MediaActivity.PaginateableMediaPagerAdapter adapter, ImageFormDataModel formDataModel) {
        this.adapter = adapter;
        this.formDataModel = formDataModel;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public IImaginable getPreview() {
        return formDataModel;
    }

    @Override
    public String getFileUri(FileUrProvider provider) {
        // The image URL may be relative. The provider resolves it against the file host and
        // handles the slash between the two parts.
        return provider.provideFileUrlWithRelativeUrlSlashCheck(formDataModel.getImageUrl());
    }
}

/*
 * Describes downloadable media by its preview image, its MediaType and a file URI.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.FileUrProvider;

/**
 * Container for downloadable media
 *
 */
public interface IMediaContainer {

    IImaginable getPreview();

    MediaType getMediaType();

    /**
     * The caller supplies the FileUrProvider that the implementation uses to produce the URI
     * string.
     */
    String getFileUri(FileUrProvider fileUrProvider);


    class Stub implements IMediaContainer {


        private MediaType mMediaType;
        private IImaginable mImaginable;
        private String mFileUri;

        public Stub(MediaType mediaType, IImaginable imaginable, String fileUri) {
            mMediaType = mediaType; mImaginable = imaginable; mFileUri = fileUri;
        }

        @Override
        public IImaginable getPreview() {
            return null;
        }

        @Override
        public MediaType getMediaType() {
            return null;
        }

        @Override
        public String getFileUri(FileUrProvider fileUrProvider) {
            return null;
        }
    }
}

/*
 * Describes an image by its id, its URL and an ImageType that tells how to shape it.
 */
package co.galtefen.alsma.data.model;

public interface IImaginable {

    String getImageId();

    String getImageUrl();

    ImageType getImageType();

    /**
     * Holds the three values as given, with the relative URL returned from getImageUrl. A null
     * image type is reported as AS_IS, so getImageType never returns null.
     */
    class Stub implements IImaginable {
        private final String imageId;
        private final String imageRelativeUrl;
        private final ImageType imageType;


        public Stub(String imageId, String imageRelativeUrl, ImageType imageType) {
            this.imageId = imageId;
            this.imageRelativeUrl = imageRelativeUrl;
            this.imageType = imageType;
        }

        @Override
        public String getImageId() {
            return imageId;
        }

        @Override
        public String getImageUrl() {
            return imageRelativeUrl;
        }

        @Override
        public ImageType getImageType() {
            return imageType == null ? ImageType.AS_IS : imageType;
        }
    }
}

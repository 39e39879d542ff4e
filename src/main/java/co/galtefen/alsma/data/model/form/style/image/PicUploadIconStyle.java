package co.galtefen.alsma.data.model.form.style.image;

/**
 * Image style holding one raw string, which getValue returns unchanged.
 */
public class PicUploadIconStyle implements IImageFieldStyle {

    private String value;

    public String getValue() {
        return value;
    }
}

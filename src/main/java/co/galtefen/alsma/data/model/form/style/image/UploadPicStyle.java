package co.galtefen.alsma.data.model.form.style.image;

/**
 * Image style holding a boolean flag, which is false when left unset.
 */
public class UploadPicStyle implements IImageFieldStyle {
    private boolean value;

    public boolean isEnabled(){
        return value;
    }
}

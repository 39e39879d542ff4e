package co.galtefen.alsma.data.model.form.style.image;

/**
 * Image style storing an int flag. isEnabled is true only for exactly 1, so 2 counts as off.
 */
public class BackgroundImageStyle implements IImageFieldStyle {

    private int value;

    public int getRawValue(){
        return value;
    }

    public boolean isEnabled(){
        return value == 1;
    }
}

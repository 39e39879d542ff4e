package co.galtefen.alsma.data.model.form.style.general;

/**
 * General style exposing one boolean flag, which defaults to false.
 */
public class ShowTitleStyle implements IGeneralStyle {

    private boolean value;

    public boolean isEnabled(){
        return value;
    }
}

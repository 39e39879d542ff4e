/*
 * A single shared IStyle object with no value. It is created lazily on the first instance() call,
 * guarded by a double-checked lock on the class.
 */
package co.galtefen.alsma.data.model.form.style;

public class UnknownStyle implements IStyle {

    private static UnknownStyle INSTANCE;

    /**
     * Private, so instance() is the only way to obtain an object.
     */
    private UnknownStyle(){

    }

    public static UnknownStyle instance() {
        if (INSTANCE == null) {
            synchronized (UnknownStyle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UnknownStyle();
                }
            }
        }

        return INSTANCE;
    }



}

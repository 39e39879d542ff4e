/*
 * Base for settings change events: unless a subclass overrides these methods, isChange is true and
 * isCreate and isDelete are false.
 */
package co.galtefen.alsma.data.model.change;

public abstract class AppSettingsChange implements IChange {

    @Override
    public boolean isChange() {
        return true;
    }

    @Override
    public boolean isCreate() {
        return false;
    }

    @Override
    public boolean isDelete() {
        return false;
    }


}

/*
 * Holds the menu item click listener as an observable data-binding property, so any layout bound
 * to this object sees the listener again whenever the setter replaces it.
 */
package co.galtefen.alsma.presentation.fragment.content.layout.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;

public class MenuConfiguration extends BaseObservable {
    @Bindable
    private IMenuItemClickListener menuItemClickListener;

    public IMenuItemClickListener getMenuItemClickListener() {
        return menuItemClickListener;
    }

    /**
     * The field is assigned before the change notice goes out, so bindings that re-read the getter
     * on notification get the new listener.
     */
    public void setMenuItemClickListener(IMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
        // generated binding id of the menuItemClickListener property
        notifyPropertyChanged(BR.menuItemClickListener);
    }
}

/*
 * Empty more row made of a bare View with no content, which EndlessAdapter uses for its invisible
 * more type.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

import android.view.View;
import android.view.ViewGroup;

public class InvisibleMoreViewHolder extends AbsMoreViewHolder implements IMoreViewHolder {

    public static InvisibleMoreViewHolder newInstance(ViewGroup parent) {
        return new InvisibleMoreViewHolder(new View(parent.getContext()));
    }

    private InvisibleMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * There is no visible state to change; for this row, EndlessAdapter shows progress through the
     * general progress listener.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showError() {

    }
}

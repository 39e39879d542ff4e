/*
 * Lets a container expose itself as a ViewGroup and supply, for each BorderDecoration.Border, the
 * layout params its edge view gets.
 */
package co.galtefen.alsma.presentation.view;

import android.view.ViewGroup;

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration;

/**
 * Container that border styles can add edge views to; the container decides the size and place
 * of each edge view.
 */
public interface IStyleableContainer {

    ViewGroup getAsViewGroup();

    ViewGroup.LayoutParams provideLayoutParamsForBorder(BorderDecoration.Border border);
}

/*
 * Exposes the child FormView list of a form holding sub-views.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import java.util.List;

public interface IFormContainer {
    List<FormView> getChildren();
}

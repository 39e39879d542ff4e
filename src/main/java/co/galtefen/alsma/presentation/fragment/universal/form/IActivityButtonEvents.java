/*
 * Callback receiving the FormEntity whose button was clicked.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;

public interface IActivityButtonEvents {
    void onClick(FormEntity form);
}

package co.galtefen.alsma.data.model.form.style.action.button

/**
 * A marker style carrying no data. Its presence alone is the signal.
 */
class ActionButtonBrick: ActionButtonStyle {
    /*** this class has no interface, just for markup ***/
}

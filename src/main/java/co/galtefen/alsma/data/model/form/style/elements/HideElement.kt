package co.galtefen.alsma.data.model.form.style.elements

/**
 * A marker style with no data. Its presence alone is the signal.
 */
class HideElement : ElementsStyle {
    /*** this class has no interface, just for markup ***/
}

package co.galtefen.alsma.data.model.form.style

/**
 * Стиль поддержки Zoom Gesture
 */
class EnableZoomStyle: IStyle, InheritableByChild

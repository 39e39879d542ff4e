/*
 * Style class that implements IStyle and adds no members.
 */
package co.galtefen.alsma.data.model.form.style

class ModalGalleryStyle : IStyle

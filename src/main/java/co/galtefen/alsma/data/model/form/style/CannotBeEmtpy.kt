package co.galtefen.alsma.data.model.form.style

/**
 * Стиль обозначающий, что данное поле не позволять отправлять пустые поля
 */
class CannotBeEmtpy: IStyle

package co.galtefen.alsma.data.model.form.style

/*
    Стиль содержащий id Filter Component's
 */
class FilterSourceStyle(val value: String?): IStyle

package co.galtefen.alsma.data.model.form.style

/*
    Стиль по которому мы можем устанавливать,
    что загружать документы нужно построчно или прямо все
 */
data class DirectlyDownload(val value: String): IStyle, InheritableByChild

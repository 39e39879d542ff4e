package co.galtefen.alsma.data.model.form.style

/**
 * Стиль обозначающий, что Container должен иметь метку от том, что в нём содержатся данные обо всех записях
 * (хранится в ExploreData.TotalCount)
 */
class AllDataTotalStyle: IStyle

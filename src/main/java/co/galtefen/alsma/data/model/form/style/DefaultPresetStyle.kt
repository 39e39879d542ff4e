package co.galtefen.alsma.data.model.form.style

/**
 * Стиль, отвечающий за возможность запрета оторбражения шаблона в компоненте
 */
class DefaultPresetStyle: IStyle

/*
 * Margin style that also implements IAdStyle and adds no overrides of its own.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.ad.IAdStyle

class TitleMarginStyle : MarginStyle(), IAdStyle

/*
 * Marker subtype of ITableStyle for styles aimed at table separators.
 */
package co.galtefen.alsma.data.model.form.style.table.separator

import co.galtefen.alsma.data.model.form.style.table.ITableStyle

interface ITableSeparatorStyle : ITableStyle

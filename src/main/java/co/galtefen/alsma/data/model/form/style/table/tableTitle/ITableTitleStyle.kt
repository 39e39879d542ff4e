/*
 * Marker subtype of ITableStyle for styles aimed at a table title.
 */
package co.galtefen.alsma.data.model.form.style.table.tableTitle

import co.galtefen.alsma.data.model.form.style.table.ITableStyle

interface ITableTitleStyle : ITableStyle

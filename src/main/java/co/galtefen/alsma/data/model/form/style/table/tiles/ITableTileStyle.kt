/*
 * Marker subtype of ITableStyle for styles aimed at table tiles.
 */
package co.galtefen.alsma.data.model.form.style.table.tiles

import co.galtefen.alsma.data.model.form.style.table.ITableStyle

interface ITableTileStyle : ITableStyle

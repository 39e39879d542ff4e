/*
 * Marker extending IStyle that puts the table style types under one common supertype.
 */
package co.galtefen.alsma.data.model.form.style.table

import co.galtefen.alsma.data.model.form.style.IStyle

interface ITableStyle : IStyle

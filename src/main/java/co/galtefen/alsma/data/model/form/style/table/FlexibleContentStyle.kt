/*
 * Stateless table style that carries no value and applies nothing by itself.
 */
package co.galtefen.alsma.data.model.form.style.table

class FlexibleContentStyle : ITableStyle

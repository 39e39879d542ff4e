/*
 * Marker type that local data sources implement so Strategy can accept them.
 */
package co.galtefen.alsma.data.data_providers.datastrategy

interface DataSource

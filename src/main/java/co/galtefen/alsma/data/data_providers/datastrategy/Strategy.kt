package co.galtefen.alsma.data.data_providers.datastrategy

interface Strategy<T, LocalDataSource : DataSource> {
    /**
     * Applies this strategy to one batch of data against the given local store.
     */
    fun handle(data: List<T>, localData: LocalDataSource)
}

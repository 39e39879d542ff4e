package co.galtefen.alsma.data.data_providers;

/**
 * Data provider basic interface
 */
public interface IDataProvider {
}

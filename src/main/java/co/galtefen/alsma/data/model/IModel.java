package co.galtefen.alsma.data.model;

/**
 *  Interface for root object in tree data structure
 */
public interface IModel  {
}

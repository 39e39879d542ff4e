package co.galtefen.alsma.data.model;

/**
 * Interface for models, for usage in explore list
 *
 */
public interface IExploreListModel extends IItemIdentificable {

    /**
     * Returns the implementing class; LinksItem returns LinksItem.class.
     */
    Class<? extends IExploreListModel> getType();

}

package co.galtefen.alsma.data.model;

/**
 * An item of a wallet's explore list.
 */
public class WalletExploreListItem extends StructuredListItem {
}

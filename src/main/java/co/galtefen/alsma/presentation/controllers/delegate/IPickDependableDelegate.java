/*
 * Callback for delegates that react when the number of picked items changes.
 */
package co.galtefen.alsma.presentation.controllers.delegate;

public interface IPickDependableDelegate extends IDelegate {
    void onPickedAmountChanged(int amount);
}

/*
 * Holds the list of color values on offer and a chosen item that starts at -1.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models

class BigComposerColorPickerViewModel(var colors: List<Int>) {

    var chosenItem = -1

}

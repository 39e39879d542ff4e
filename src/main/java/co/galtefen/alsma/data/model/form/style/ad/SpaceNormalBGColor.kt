/*
 * Carries a nullable string value that can be set only inside the class.
 */
package co.galtefen.alsma.data.model.form.style.ad

class SpaceNormalBGColor : IAdStyle {
    var value: String? = null
        private set
}

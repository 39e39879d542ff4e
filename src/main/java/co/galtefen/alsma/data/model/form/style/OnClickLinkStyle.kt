package co.galtefen.alsma.data.model.form.style

/**
 * Holds the expand and collapse text keys, separated by a comma.
 */
class OnClickLinkStyle(private val value: String) : IStyle {

    /**
     * The collapse key needs a comma in value, or index 1 throws.
     */
    fun getExpandTextKey() : String{return value.split(",")[0]}
    fun getCollapseTextKey() : String{return value.split(",")[1]}
}

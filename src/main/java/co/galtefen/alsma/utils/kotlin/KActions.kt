/*
 * Holds factories for template actions that write into a form's field map, keyed by field name.
 */
package co.galtefen.alsma.utils.kotlin

import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel

/*
    List of all available action for templates
*/

object KActions {

    /**
     * The returned action creates a StringFormDataModel under navigation_item_id if none is there,
     * then sets its value to id. Running it twice with the same id leaves the map as it was.
     */
    fun navigationItemId(id: String): KAction<MutableMap<String, IFormDataModel>> = object : KAction<MutableMap<String, IFormDataModel>> {
        override operator fun invoke(v: MutableMap<String, IFormDataModel>) {
            if (v["navigation_item_id"] == null) {
                v["navigation_item_id"] = StringFormDataModel()
            }
            (v["navigation_item_id"] as? StringFormDataModel)?.apply {
                value = id
            }
        }
    }

}

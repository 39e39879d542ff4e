/*
 * Collects child form data models keyed by name; callback registration and language setting do
 * nothing, and the language ID is always null.
 */
package co.galtefen.alsma.data.model.form.data.model

import androidx.databinding.Observable

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel

class GroupFormDataModel: IFormDataModel {
    private val innerModels = hashMapOf<String, IFormDataModel>()
    val models: Map<String, IFormDataModel> = innerModels

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) { }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) { }

    override fun getLanguageId(): Long? = null

    override fun setLanguageId(languageId: Long?) {  }

    fun addModel(dataName: String, formDataModel: IFormDataModel) {
        // A repeated name overwrites the earlier model instead of adding a second one.
        innerModels[dataName] = formDataModel
    }
}

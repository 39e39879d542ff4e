/*
 * Turns lists of context model responses and instance preference update models into JSON strings
 * and back. All four methods use one Gson instance, built in the constructor with custom adapters
 * for the app's interface-typed and form model types. Each method passes null straight through, so
 * a null value and a null string map to each other. Lists are read through
 * CollectionsConverterHelper so their element type survives erasure. The preference model is read
 * by its concrete class.
 */
package co.galtefen.alsma.data.database.typeConverter

import co.galtefen.alsma.data.deserializer.BooleanTypeDeserializer
import co.galtefen.alsma.data.deserializer.QrSearchModelDeserializer
import co.galtefen.alsma.data.deserializer.StyleDeserializer
import co.galtefen.alsma.data.error.data.ErrorDataDeserializer
import co.galtefen.alsma.data.error.data.IErrorData
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel
import co.galtefen.alsma.data.model.form.data.model.LabeledFormDataModel
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem
import co.galtefen.alsma.data.model.form.data.model.base.ITextFormDataModel
import co.galtefen.alsma.data.model.form.data.model.deserializers.BooleanDataModelSerializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.ExploreAccessItemDeserializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.FieldOptionsDataModelDeserializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.ImageFormDataModelDeserializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.JsonElementDataModelSerializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.LabelDataModelParser
import co.galtefen.alsma.data.model.form.data.model.deserializers.LabeledDataModelItemParser
import co.galtefen.alsma.data.model.form.data.model.deserializers.StringDataModelSerializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.StringMultilocaleDatContainerDeserializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.TextDataModelDeserializer
import co.galtefen.alsma.data.model.form.data.model.deserializers.TextLocaleDataModelDeserializer
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.models.device.QrScanSearchModel
import co.galtefen.alsma.data.response.ContextModelResponse
import co.galtefen.alsma.data.response.ExploreAccessItem
import co.galtefen.alsma.data.response.InstancePreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class TypeConverter {

    /**
     * Assigned once in init and shared by every conversion method, so all reads and writes see the
     * same set of adapters.
     */
    private val gson: Gson

    init {
        // Each registerTypeAdapter call binds one exact declared type to its adapter, and Gson
        // applies it only where a field or target has that type. Interface-typed fields such as
        // IStyle or ITextFormDataModel therefore reach their custom adapter, and the Map<String,
        // IErrorData> entry matches only that parameterized map type.
        gson = GsonBuilder()
            .registerTypeAdapter(IStyle::class.java, StyleDeserializer())
            .registerTypeAdapter(ITextFormDataModel::class.java, TextDataModelDeserializer())
            .registerTypeAdapter(StringFormDataModel::class.java, StringDataModelSerializer())
            .registerTypeAdapter(BooleanFormDataModel::class.java, BooleanDataModelSerializer())
            .registerTypeAdapter(JsonElementFormDataModel::class.java, JsonElementDataModelSerializer())
            .registerTypeAdapter(ILabeledFormDataModelItem::class.java, LabeledDataModelItemParser())
            .registerTypeAdapter(LabeledFormDataModel::class.java, LabelDataModelParser())
            .registerTypeAdapter(ImageFormDataModel::class.java, ImageFormDataModelDeserializer())
            .registerTypeAdapter(StringMultilocaleDataContainer::class.java, StringMultilocaleDatContainerDeserializer())
            .registerTypeAdapter(TextLocaleFormDataModel::class.java, TextLocaleDataModelDeserializer())
            .registerTypeAdapter(FieldOptionsDataCollection::class.java, FieldOptionsDataModelDeserializer())
            .registerTypeAdapter(object: TypeToken<Map<String, IErrorData>>() {}.type, ErrorDataDeserializer())
            .registerTypeAdapter(Boolean::class.java, BooleanTypeDeserializer())
            .registerTypeAdapter(ExploreAccessItem::class.java, ExploreAccessItemDeserializer())
            .registerTypeAdapter(QrScanSearchModel::class.java, QrSearchModelDeserializer())
            .create()
    }

    /**
     * The let guard returns null for a null list instead of serializing it, and an empty list
     * becomes "[]".
     */
    fun contextModelResponseItemsToJson(items: List<ContextModelResponse>?): String? = items?.let {
        gson.toJson(items)
    }

    /**
     * The reified helper parses the text as List<ContextModelResponse>, so elements come back as
     * ContextModelResponse objects. Malformed JSON makes Gson throw rather than return null.
     */
    fun jsonToContextModelResponseItems(json: String?): List<ContextModelResponse>? = json?.let {
        CollectionsConverterHelper.jsonToCollectionOfObjects<List<ContextModelResponse>>(gson, it)
    }

    /**
     * Null in gives null out; otherwise Gson writes the model's fields reflectively.
     */
    fun instancePreferencesUpdateModelToJson(
            model: InstancePreferences.InstancePreferencesUpdateModel?
    ): String? = model?.let { gson.toJson(it) }

    fun jsonToInstancePreferencesUpdateModel(
            json: String?
    ): InstancePreferences.InstancePreferencesUpdateModel? = json?.let {
        // Parsing by concrete class needs no TypeToken; a JSON null literal also yields null.
        gson.fromJson(it, InstancePreferences.InstancePreferencesUpdateModel::class.java)
    }


}

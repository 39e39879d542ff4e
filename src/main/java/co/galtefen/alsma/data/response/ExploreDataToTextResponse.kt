/*
 * Ties the generic list explore response to ExploreDataFormDataModel items. It exposes both its
 * own class and the item class as Class objects, which generic erasure would otherwise hide at
 * runtime.
 */
package co.galtefen.alsma.data.response

import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.BaseListExploreResponse

class ExploreDataToTextResponse :
    BaseListExploreResponse<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>() {

    override fun getType(): Class<out BaseExploreResponse<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>> {
        // A fixed class literal, so a subclass would still report this class rather than its own.
        return ExploreDataToTextResponse::class.java
    }

    override fun getSubType(): Class<ExploreDataFormDataModelCollection.ExploreDataFormDataModel> {
        return ExploreDataFormDataModelCollection.ExploreDataFormDataModel::class.java
    }

}

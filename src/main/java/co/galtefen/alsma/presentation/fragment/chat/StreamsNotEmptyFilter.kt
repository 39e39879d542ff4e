/*
 * Rx predicate over operation and stream list pairs. It passes only pairs whose list is non-empty,
 * so empty results are dropped whatever the operation.
 */
package co.galtefen.alsma.presentation.fragment.chat

import co.galtefen.alsma.data.data_providers.chat.Operation
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.utils.CollectionsUtil
import rx.functions.Func1

object StreamsNotEmptyFilter : Func1<Pair<Operation, List<SynergyStream>>, Boolean> {
    override fun call(pair: Pair<Operation, List<SynergyStream>>): Boolean {
        return CollectionsUtil.isNotEmpty(pair.second)
    }
}

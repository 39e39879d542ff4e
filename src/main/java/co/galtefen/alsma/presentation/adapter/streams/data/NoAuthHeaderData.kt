/*
 * Keeps a mutable list of streams under the fixed id "-1", so any two instances are equal and
 * share a hash code. It folds incoming streams in by idLong: update changes the held list in
 * place, while merge returns a combined copy and leaves the held list unchanged.
 */
package co.galtefen.alsma.presentation.adapter.streams.data

import co.galtefen.alsma.data.models.chat.SynergyStream

class NoAuthHeaderData(
    private var mData: MutableList<SynergyStream>,
    val unreadCount: Int
) : IStreamsListDataHolder<List<SynergyStream>> {

    override fun getData(): List<SynergyStream> {
        return mData
    }

    override fun getId(): String {
        return ID
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NoAuthHeaderData

        return id == other.id
    }

    override fun update(data: List<SynergyStream>) {
        val newData = ArrayList(data)
        // Held streams whose idLong appears in the incoming list are dropped so the appended
        // copies replace them; for example, held [1,2] and incoming [2,3] give [1,2,3], with the
        // new 2 at the end.
        mData.removeAll { existing -> newData.any { it.idLong == existing.idLong } }
        mData.addAll(newData)
    }

    override fun compareWith(dataHolder: IStreamsListDataHolder<*>): Boolean {
        return mData == dataHolder.data
    }

    fun merge(otherList: List<SynergyStream>): List<SynergyStream> {
        val newData: ArrayList<SynergyStream> = ArrayList<SynergyStream>(otherList)
        val result = ArrayList(mData)
        result.removeAll { existing -> newData.any { it.idLong == existing.idLong } }
        result.addAll(newData)
        return result
    }

    companion object {
        const val ID = "-1"
    }
}

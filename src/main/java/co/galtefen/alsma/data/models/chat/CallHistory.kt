/*
 * Keeps a Realm-persisted list of calls keyed by stream id. Start and end events may arrive in
 * either order: the first creates the Call, and the second fills in its other time.
 */
package co.galtefen.alsma.data.models.chat

import io.realm.RealmList
import io.realm.RealmObject

open class CallHistory : RealmObject() {

    private var calls: RealmList<Call>? = null

    /**
     * Finds the first match by linear scan, or returns null if the list is absent or has no entry
     * for the id.
     */
    open fun getCallForStream(streamId: Long): Call? {
        calls?.forEach {
            if (it.streamId.equals(streamId))
                return it
        }
        return null
    }

    open fun callStarted(streamId: Long, startTime: Long) {
        if (calls == null) {
            calls = RealmList<Call>()
        }

        val call = getCallForStream(streamId)
        if (call == null) {
            calls?.add(Call(streamId, startTime))
        } else {
            call.startTime = startTime
        }
    }

    open fun callEnded(streamId: Long, endTime: Long) {
        if (calls == null) {
            calls = RealmList<Call>()
        }

        val call = getCallForStream(streamId)
        if (call == null) {
            // The named argument leaves startTime null until callStarted sets it.
            calls?.add(Call(streamId, endTime = endTime))
        } else {
            call.endTime = endTime
        }
    }
}

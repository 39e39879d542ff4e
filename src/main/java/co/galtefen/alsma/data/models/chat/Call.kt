/*
 * Stores a Realm-persisted record of one call on a stream, with optional start and end times.
 */
package co.galtefen.alsma.data.models.chat

import io.realm.RealmObject

open class Call (
        var streamId: Long,
        var startTime: Long? = null,
        var endTime: Long? = null
) : RealmObject() {

    // No-arg constructor required by Realm
    constructor() : this(0L, null, null)
}

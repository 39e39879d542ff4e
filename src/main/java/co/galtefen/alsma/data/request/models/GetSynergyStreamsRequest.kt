package co.galtefen.alsma.data.request.models

/**
 * Every filter defaults to null so a request only carries the parameters a caller sets.
 */
data class GetSynergyStreamsRequest(
    /**
     * A search query that filters Synergy Streams.
     */
    var searchQuery: String? = null,

    /**
     * A group id to get Synergy Streams for.
     */
    var groupId: String? = null,

    /**
     * The maximum number of items per page.
     */
    var itemsPerPage: Int? = null,

    /**
     * Requests data regardless of the auth status of the user.
     */
    var notAuth: Boolean? = null,

    /**
     * A sinceTime search query parameter
     */
    var sinceTime: Long? = null,

    /**
     * A networkId search query parameter
     */
    var networkIdQuery: String? = null
)

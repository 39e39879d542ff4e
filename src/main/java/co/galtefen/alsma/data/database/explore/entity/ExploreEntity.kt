/*
 * Stores an explore payload string under a request hash, with a Long expiration time.
 */
package co.galtefen.alsma.data.database.explore.entity

data class ExploreEntity(

        val requestHash: String,
        val exploreString: String,
        val expirationTime: Long

)

package co.galtefen.alsma.data.models.device

/**
 * Simple model with only id field
 */
data class SimpleIdModel(
        val id: String
)

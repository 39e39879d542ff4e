package co.galtefen.alsma.data.error

/**
 * Error names compared against the error name returned by the API.
 */
object ApiErrorNames {

    // Не найдено рабочее пространство
    const val INSTANCE_NOT_FOUND = "instance_is_not_found"

}

/*
 * Captures List<PG> as a runtime Type, for Gson list deserialization.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.PG
import com.google.gson.reflect.TypeToken

internal class PgListType : TypeToken<List<PG>>()

/*
 * Stores a start-seance response and reads one back; the read result is nullable.
 */
package co.galtefen.alsma.data.database.seance

import co.galtefen.alsma.data.response.StartSeanceResponse

interface SeanceStartDao {

    fun insert(startSeanceResponse: StartSeanceResponse)

    fun startSeance(): StartSeanceResponse?

}

/*
 * Declares the app's Room database. Each abstract accessor returns one DAO: view info, explore
 * entries, downloaded view menus and seance start responses.
 */
package co.galtefen.alsma.data.database

import androidx.room.RoomDatabase

import co.galtefen.alsma.data.database.downloadViewMenu.dao.DownloadViewMenuDao
import co.galtefen.alsma.data.database.explore.dao.ExploreDao
import co.galtefen.alsma.data.database.seance.SeanceStartDao
import co.galtefen.alsma.data.database.viewInfo.dao.ViewInfoDao

abstract class SynergyDatabase: RoomDatabase() {

    abstract fun viewInfoDao(): ViewInfoDao
    abstract fun exploreDao(): ExploreDao
    abstract fun downloadViewMenuDao(): DownloadViewMenuDao
    abstract fun startSeanceDao(): SeanceStartDao

}

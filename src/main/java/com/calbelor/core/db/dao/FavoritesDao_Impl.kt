/*
 * Reads go through observeQuery, so each returns a Flowable that queries at once and again
 * whenever a watched table changes. Writes go through write, inside a transaction, which is what
 * lets those observers hear of them. EntityColumns turns the rows into entities.
 */
package com.calbelor.core.db.dao

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbelor.core.db.entity.EntityColumns
import com.calbelor.core.db.entity.EntityColumns.FAVORITE_HOTELS
import com.calbelor.core.db.entity.EntityColumns.FAVORITE_SEARCH_PARAMS
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.combined.HotelDataWithSearchParamsEntity
import com.calbelor.core.db.observeQuery
import com.calbelor.core.db.write
import io.reactivex.Flowable

/**
 * FavoritesDao over the Room database, written out as Room would generate it.
 */
internal class FavoritesDao_Impl(private val db: RoomDatabase) : FavoritesDao {

    /**
     * The hotel queries join both tables, so they run again when either a favorite or a city's
     * saved search changes.
     */
    private val tables = arrayOf(FAVORITE_HOTELS, FAVORITE_SEARCH_PARAMS)

    override fun hotelsIds(): Flowable<List<Int>> = db.observeQuery(arrayOf(FAVORITE_HOTELS)) {
        db.query(SimpleSQLiteQuery("SELECT hotel_id FROM $FAVORITE_HOTELS")).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getInt(0) }
        }
    }

    /**
     * EXISTS yields one row holding 0 or 1.
     */
    override fun isFavorite(hotelId: Int): Flowable<Boolean> = db.observeQuery(arrayOf(FAVORITE_HOTELS)) {
        db.query(SimpleSQLiteQuery("SELECT EXISTS(SELECT 1 FROM $FAVORITE_HOTELS WHERE hotel_id = ?)", arrayOf(hotelId)))
            .use { cursor -> cursor.moveToFirst() && cursor.getInt(0) != 0 }
    }

    /**
     * With no such hotel, firstOrNull gives null and observeQuery emits nothing, so subscribers
     * hear nothing until the hotel is saved.
     */
    override fun hotel(hotelId: Int): Flowable<HotelDataWithSearchParamsEntity> = db.observeQuery(tables) {
        queryHotels("WHERE hotel_id = ?", arrayOf(hotelId)).firstOrNull()
    }

    override fun hotels(): Flowable<List<HotelDataWithSearchParamsEntity>> = db.observeQuery(tables) {
        queryHotels("", emptyArray())
    }

    override fun hotels(cityId: Int): Flowable<List<HotelDataWithSearchParamsEntity>> = db.observeQuery(tables) {
        queryHotels("WHERE hotel_city_id = ?", arrayOf(cityId))
    }

    /**
     * Inserts with replace on the hotel_id key, so saving a hotel twice keeps one row with the
     * newer data.
     */
    override fun addHotel(hotel: HotelDataEntity) = db.write {
        insert(FAVORITE_HOTELS, SQLiteDatabase.CONFLICT_REPLACE, EntityColumns.hotelDataValues(hotel))
    }

    /**
     * Inserts with replace on city_id, so each city keeps only its last saved search: a second
     * search for city 5 overwrites the first.
     */
    override fun addSearchParams(searchParams: SearchParamsEntity) = db.write {
        insert(FAVORITE_SEARCH_PARAMS, SQLiteDatabase.CONFLICT_REPLACE, EntityColumns.searchParamsValues(searchParams))
    }

    /**
     * Only the hotel row is deleted; the search row of its city is left in place.
     */
    override fun removeHotel(hotelId: Int) = db.write {
        delete(FAVORITE_HOTELS, "hotel_id = ?", arrayOf(hotelId))
    }

    /**
     * Each hotel with the search kept for its city, in the order they were added.
     */
    private fun queryHotels(where: String, args: Array<Any>): List<HotelDataWithSearchParamsEntity> =
        db.query(
            SimpleSQLiteQuery(
                "SELECT * FROM $FAVORITE_HOTELS LEFT JOIN $FAVORITE_SEARCH_PARAMS " +
                    "ON $FAVORITE_HOTELS.hotel_city_id = $FAVORITE_SEARCH_PARAMS.city_id $where " +
                    "ORDER BY $FAVORITE_HOTELS.rowid",
                args
            )
        ).use { cursor ->
            val result = ArrayList<HotelDataWithSearchParamsEntity>(cursor.count)
            // The LEFT JOIN keeps hotels whose city has no saved search, and readSearchParams then
            // returns null for them. Because city_id is the key of the search table, each hotel
            // gives at most one row.
            while (cursor.moveToNext()) {
                result.add(HotelDataWithSearchParamsEntity(EntityColumns.readHotelData(cursor), EntityColumns.readSearchParams(cursor)))
            }
            result
        }
}

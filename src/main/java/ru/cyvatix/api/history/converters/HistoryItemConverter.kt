/*
 * Maps search history between the API model, the stored database row and search parameters. Server
 * items become rows, and rows go back to the API shape; both directions share one date pattern for
 * searchDate. A row can also rebuild SearchParams to repeat a search, and a fresh search plus its
 * optional result data becomes a new row. Segment lists are handed to SegmentsConverter in every
 * direction.
 */
package ru.cyvatix.api.history.converters

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.cyvatix.api.history.entity.HistoryApiModel
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.HistoryDbModel

object HistoryItemConverter {

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below locks on this shared
     * instance, which uses the device default locale.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    @JvmStatic
    fun toDbHistoryObject(historyItem: HistoryApiModel): HistoryDbModel {
        // A missing id is stored as 0, which toHistoryApiModel turns back into a null id.
        val serverId = historyItem.id ?: 0L
        // parse throws ParseException when searchDate does not begin with text matching the
        // pattern.
        val timestamp = synchronized(dateFormat) { dateFormat.parse(historyItem.searchDate) }
        val passengers = historyItem.passengers
        // A missing price or price value is stored as 0.
        val minPrice = historyItem.price?.value?.toLong() ?: 0L
        val segments = SegmentsConverter.convertFromHistoryApiModelToHistoryDbModelSegments(historyItem.segments)
        val tripClass = historyItem.tripClass
        return HistoryDbModel(
            segments = segments,
            passengers = passengers,
            tripClass = tripClass,
            serverId = serverId,
            price = minPrice,
            timestamp = timestamp.time
        )
    }

    @JvmStatic
    fun toHistoryApiModel(dbObject: HistoryDbModel): HistoryApiModel {
        return HistoryApiModel(
            id = if (dbObject.serverId == 0L) null else dbObject.serverId,
            searchDate = synchronized(dateFormat) { dateFormat.format(dbObject.timestamp) },
            passengers = dbObject.passengers,
            price = if (dbObject.price >= 0) HistoryApiModel.Price(dbObject.price.toInt()) else null,
            segments = SegmentsConverter.convertFromHistoryDbModelToHistoryApiModel(dbObject.segments),
            tripClass = dbObject.tripClass
        )
    }

    @JvmStatic
    fun toSearchParams(historyDbModel: HistoryDbModel, appCurrency: String): SearchParams =
        SearchParams.Builder()
            .passengers(historyDbModel.passengers)
            .segments(SegmentsConverter.convertFromHistoryDbModelToSearchSegments(historyDbModel.segments))
            .currency(appCurrency)
            .tripClass(historyDbModel.tripClass)
            .source(".history")
            .build()

    @JvmStatic
    fun toDbHistoryObject(searchParams: SearchParams, searchData: SearchData?): HistoryDbModel {
        val passengers = searchParams.passengers
        val segments = SegmentsConverter.convertFromSearchSegmentsToHistoryDbModelSegments(searchParams.segments)
        val tripClass = searchParams.tripClass
        // Search type 1 is a complex (open jaw) search.
        val isComplexSearch = searchParams.type == 1
        // Without search data the price is stored as 0, and serverId is not passed, so the
        // constructor default applies.
        val minPrice = searchData?.minPrice ?: 0L
        // The row timestamp is the current time in milliseconds, not any date taken from the
        // search.
        val timestamp = Calendar.getInstance().timeInMillis
        return HistoryDbModel(
            segments = segments,
            isComplexSearch = isComplexSearch,
            passengers = passengers,
            tripClass = tripClass,
            price = minPrice,
            timestamp = timestamp
        )
    }
}

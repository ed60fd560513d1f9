/*
 * Stores a SearchParams object in a key-value store as separate entries, each named by the base
 * key plus a suffix, and rebuilds it on read. get reads only when the base key exists, and set
 * writes that key last. Any failure while rebuilding falls back to the supplied default. The
 * destination is kept as JSON beside its type name, and the type decides which class the JSON is
 * parsed into. Dates are written as ISO strings, but millisecond entries are still read when no
 * string entry exists.
 */
package com.calbelor.sdk.preferences

import com.google.gson.Gson
import com.calbelor.sdk.format.KidsSerializer
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.sdk.model.params.GuestsData
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import kotlin.NoWhenBranchMatchedException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class SearchParamsValue(
    delegate: KeyValueDelegate,
    key: String,
    val defaultData: SearchParams
) : TypedValue<SearchParams>(delegate, key, defaultData) {

    /**
     * Returns defaultData when the base key has never been written. Otherwise each part is rebuilt
     * from its own entry, and any exception along the way, such as malformed JSON, an unknown type
     * name or an unparsable date, is logged and also yields defaultData.
     */
    override fun get() = when {
        delegate.contains(key) -> try {
            // A missing type entry falls back to the name "CITY"; a name not in DestinationType
            // makes valueOf throw into the catch below.
            val destinationTypeName = delegate.getString("$key:$KEY_DESTINATION_TYPE", "CITY")
            val destinationType = DestinationType.valueOf(destinationTypeName)
            // Destination JSON class is chosen by the declaration order of DestinationType
            val destinationData: DestinationData = when (destinationType.ordinal) {
                0 -> gson.fromJson(
                    delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.City::class.java
                )
                1 -> gson.fromJson(
                    delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.Hotel::class.java
                )
                // Ordinals 2 and 3 share the MapPoint class and 4 and 5 share Poi; any ordinal
                // above 5 throws and ends in defaultData.
                2, 3 -> gson.fromJson(
                    delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.MapPoint::class.java
                )
                4, 5 -> gson.fromJson(
                    delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.Poi::class.java
                )
                else -> throw NoWhenBranchMatchedException()
            }
            val lastUpdateTimestamp = delegate.getLong("$key:$KEY_UPDATE_TIMESTAMP", 0L)
            // The ISO string entry wins when present, and set writes only that form. Otherwise the
            // millisecond entry is converted in the device's zone, so a missing value of 0 becomes
            // 1970-01-01 in UTC, or 1969-12-31 in zones west of it.
            val checkInDate = if (delegate.contains("$key:$KEY_CHECK_IN_STRING")) {
                LocalDate.parse(delegate.getString("$key:$KEY_CHECK_IN_STRING", ""), DateTimeFormatter.ISO_LOCAL_DATE)
            } else {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(delegate.getLong("$key:$KEY_CHECK_IN", 0L)), ZoneId.systemDefault())
                    .toLocalDate()
            }
            val checkOutDate = if (delegate.contains("$key:$KEY_CHECK_OUT_STRING")) {
                LocalDate.parse(delegate.getString("$key:$KEY_CHECK_OUT_STRING", ""), DateTimeFormatter.ISO_LOCAL_DATE)
            } else {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(delegate.getLong("$key:$KEY_CHECK_OUT", 0L)), ZoneId.systemDefault())
                    .toLocalDate()
            }
            val checkInOut = CalendarData(checkInDate, checkOutDate, lastUpdateTimestamp)
            // Adults default to 2 when the entry is absent.
            val guestsData = GuestsData(
                delegate.getInt("$key:$KEY_ADULTS", 2),
                KidsSerializer.parse(delegate.getString("$key:$KEY_CHILDREN", ""))
            )
            // Selection is a comma list of ints: "3,x,7" reads as [3, 7], and an empty string
            // reads as null.
            val additionalData = AdditionalData(
                currency = delegate.getString("$key:$KEY_CURRENCY", ""),
                selection = delegate.getString("$key:$KEY_SELECTION", "")
                    .let { if (it.isEmpty()) null else it.split(",").mapNotNull(String::toIntOrNull) }
            )
            // The same stored timestamp goes into both CalendarData and SearchParams.
            SearchParams(destinationData, checkInOut, guestsData, additionalData, lastUpdateTimestamp)
        } catch (e: Exception) {
            Timber.i(e)
            defaultData
        }
        else -> defaultData
    }

    override fun set(value: SearchParams) {
        delegate.putString("$key:$KEY_DESTINATION_TYPE", value.destinationData.type.name)
        // Serializing with the runtime class keeps the fields of the concrete DestinationData
        // subclass, which get later parses by type.
        delegate.putString("$key:$KEY_DESTINATION", gson.toJson(value.destinationData, value.destinationData::class.java))
        delegate.putLong("$key:$KEY_UPDATE_TIMESTAMP", value.lastUpdateTimestamp)
        delegate.putString("$key:$KEY_CHECK_IN_STRING", value.calendarData.checkIn.format(DateTimeFormatter.ISO_LOCAL_DATE))
        delegate.putString("$key:$KEY_CHECK_OUT_STRING", value.calendarData.checkOut.format(DateTimeFormatter.ISO_LOCAL_DATE))
        delegate.putInt("$key:$KEY_ADULTS", value.guestsData.adults)
        delegate.putString("$key:$KEY_CHILDREN", value.guestsData.kids.joinToString(","))
        delegate.putString("$key:$KEY_CURRENCY", value.additionalData.currency)
        // A null selection and an empty list both store "", so both read back as null.
        delegate.putString("$key:$KEY_SELECTION", value.additionalData.selection?.joinToString(",") ?: "")
        // Written last and toggled on every call, so the base key changes value with each set and
        // exists once any set has run; get checks it before reading the rest.
        delegate.putBoolean(key, delegate.getBoolean(key, false).not())
    }

    private companion object {
        /**
         * Each suffix is appended to "$key:", so base key search_form_1 gives
         * search_form_1:.KEY_ADULTS.
         */
        const val KEY_DESTINATION = ".KEY_DESTINATION"
        const val KEY_DESTINATION_TYPE = ".KEY_DESTINATION_TYPE"
        const val KEY_CHECK_IN = ".KEY_CHECK_IN"
        const val KEY_CHECK_OUT = ".KEY_CHECK_OUT"
        const val KEY_CHECK_IN_STRING = ".KEY_CHECK_IN_STRING"
        const val KEY_CHECK_OUT_STRING = ".KEY_CHECK_OUT_STRING"
        const val KEY_UPDATE_TIMESTAMP = ".KEY_UPDATE_TIMESTAMP"
        const val KEY_ADULTS = ".KEY_ADULTS"
        const val KEY_CHILDREN = ".KEY_CHILDREN"
        const val KEY_CURRENCY = ".KEY_CURRENCY"
        const val KEY_SELECTION = ".KEY_SELECTION"

        val gson = Gson()
    }
}

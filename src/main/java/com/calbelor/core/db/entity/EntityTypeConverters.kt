/*
 * Converts between Room column values and model types. Coordinates are stored as a comma-joined
 * pair, number and string lists as delimited text, enums by ordinal index, and structured models
 * as JSON through one shared Gson instance. Most converters read from the stored value into a
 * model. Writers exist only for coordinates, badge lists, season lists, long lists and string
 * lists.
 */
package com.calbelor.core.db.entity

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Season
import com.calbelor.api.model.TrustYou
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationType

object EntityTypeConverters {

    /**
     * Every JSON converter here shares this instance. The TypeToken subclasses keep generic types
     * such as List<Badge>, which a plain class literal would lose to erasure.
     */
    @JvmField
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun stringToCoordinates(value: String): Coordinates {
        // Expects "lat,lng", so "52.5,13.4" gives latitude 52.5 and longitude 13.4. Without a
        // comma, splittedValue[1] throws IndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        val splittedValue = value.split(",")
        return Coordinates(
            latitude = splittedValue[0].toDouble(),
            longitude = splittedValue[1].toDouble()
        )
    }

    @TypeConverter
    @JvmStatic
    fun coordinatesToString(coordinates: Coordinates): String {
        // Uses Double's default text form, so latitude 52.5 and longitude 13.4 give "52.5,13.4",
        // which stringToCoordinates parses back.
        return "${coordinates.latitude},${coordinates.longitude}"
    }

    @TypeConverter
    @JvmStatic
    fun stringToBadgeList(value: String): List<Badge> {
        return gson.fromJson(value, object : TypeToken<List<Badge>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun badgeListToString(list: List<Badge>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    internal fun stringToNearestPoisMap(s: String?): Map<String, PoiEntity>? {
        // A null column gives null without calling Gson; the same holds for the other nullable
        // readers below.
        return s?.let {
            gson.fromJson(s, object : TypeToken<Map<String, PoiEntity>>() {}.type)
        }
    }

    @TypeConverter
    @JvmStatic
    fun intToDestinationType(i: Int): DestinationType {
        // Looks the constant up by ordinal, so stored 0 means the first declared constant, and
        // reordering the enum changes what stored numbers mean. A number outside the range throws
        // ArrayIndexOutOfBoundsException. The other enum readers below work the same way.
        return DestinationType.values()[i]
    }

    @TypeConverter
    @JvmStatic
    fun stringToAmenities(value: String): Amenities {
        return gson.fromJson(value, object : TypeToken<Amenities>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun intToPropertyType(i: Int): PropertyType.Simple {
        return PropertyType.Simple.values()[i]
    }

    @TypeConverter
    @JvmStatic
    fun intToRentalsType(i: Int): Hotel.RentalsType {
        return Hotel.RentalsType.values()[i]
    }

    @TypeConverter
    @JvmStatic
    fun stringToDistrictList(value: String): List<District> {
        return gson.fromJson(value, object : TypeToken<List<District>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSeasonList(value: String): List<Season> {
        return gson.fromJson(value, object : TypeToken<List<Season>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToKnownGuestsList(s: String?): List<KnownGuests>? {
        return s?.let {
            gson.fromJson(s, object : TypeToken<List<KnownGuests>>() {}.type)
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToTrustYou(s: String?): TrustYou? {
        return s?.let {
            gson.fromJson(s, object : TypeToken<TrustYou>() {}.type)
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToPoiScores(s: String?): HotelPoiScores? {
        return s?.let {
            gson.fromJson(s, object : TypeToken<HotelPoiScores>() {}.type)
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToPhotoMap(value: String): HashMap<Int, List<Long>> {
        // Gson reads JSON object keys as text and converts them to the Int key type, so
        // {"1":[5,6]} gives key 1 mapped to [5, 6].
        return gson.fromJson(value, object : TypeToken<HashMap<Int, List<Long>>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    internal fun stringToPoisList(value: String): List<PoiEntity> {
        return gson.fromJson(value, object : TypeToken<List<PoiEntity>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToScoringMap(value: String): Map<String, Int> {
        return gson.fromJson(value, object : TypeToken<Map<String, Int>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stringToAmenitiesShortList(value: String): List<AmenityShort> {
        return gson.fromJson(value, object : TypeToken<List<AmenityShort>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun seasonListToString(list: List<Season>): String {
        return gson.toJson(list)
    }

    // An empty string stands for an empty list
    @TypeConverter
    @JvmStatic
    fun stringToIntList(value: String): List<Int> {
        // "1,2" gives [1, 2], but "1, 2" throws NumberFormatException, because toInt does not trim
        // spaces.
        return value.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.map(String::toInt)
            .orEmpty()
    }

    @TypeConverter
    @JvmStatic
    fun stringToLongList(value: String): List<Long> {
        // Reverse of longListToString: "10,20" gives [10, 20], and "" an empty list.
        return value.takeIf { it.isNotEmpty() }?.split(",")?.map(String::toLong).orEmpty()
    }

    @TypeConverter
    @JvmStatic
    fun stringToStringList(value: String): List<String> {
        // Splits on the multi-character delimiter rather than a comma, so items may hold commas:
        // "a^_^b,c" gives [a, b,c].
        return value.takeIf { it.isNotEmpty() }?.split(LIST_DELIMITER).orEmpty()
    }

    @TypeConverter
    @JvmStatic
    fun longListToString(list: List<Long>): String {
        // Joins with bare commas, which is the form stringToLongList splits, so [10, 20] gives
        // "10,20" and an empty list gives "".
        return list.joinToString(separator = ",")
    }

    @TypeConverter
    @JvmStatic
    fun stringListToString(list: List<String>): String {
        // Reverse of stringToStringList: ["a", "b,c"] gives "a^_^b,c", which reads back as the
        // same two items.
        return list.joinToString(separator = LIST_DELIMITER)
    }

    @TypeConverter
    @JvmStatic
    fun intToExtendedPropertyType(i: Int): PropertyType.Extended {
        return PropertyType.Extended.values()[i]
    }

    /**
     * Separator for string lists only. The number-list and coordinate formats use commas instead.
     */
    private const val LIST_DELIMITER = "^_^"
}

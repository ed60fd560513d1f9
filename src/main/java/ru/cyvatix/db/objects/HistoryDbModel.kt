/*
 * Holds one search-history entry as an ORMLite row: trip class, passenger counts, price,
 * timestamp, server id and the segments as a JSON string. Segments and passengers are read through
 * cached properties, the first rebuilt from segmentsDBString by parseSegments and the second from
 * the three count columns. The full constructor fills every column, writes the segment JSON and
 * decides isComplex. equals and hashCode look only at trip class, segment JSON and counts, so
 * price, timestamp and ids never change equality.
 */
package ru.cyvatix.db.objects

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.cyvatix.api.history.converters.SegmentTypeConverter
import ru.cyvatix.core.search.params.Passengers

@DatabaseTable
class HistoryDbModel() {

    @DatabaseField(generatedId = true)
    var id: Long = 0

    /**
     * Defaults to 900000 ms, which is 15 minutes.
     */
    @DatabaseField
    private var cacheLifeTimeInMls: Int = 900000

    @DatabaseField
    lateinit var tripClass: String

    /**
     * An empty list counts as not loaded, so every read of an empty value calls parseSegments
     * again. A row without stored segment JSON therefore reparses on each access.
     */
    var segments: List<HistorySegmentDbModel> = emptyList()
        get() = field.takeIf { it.isNotEmpty() } ?: parseSegments().also { field = it }

    @DatabaseField
    private var segmentsDBString: String? = null

    @DatabaseField
    private var adults: Int = 0

    @DatabaseField
    private var children: Int = 0

    @DatabaseField
    private var infants: Int = 0

    private var passengersCache: Passengers? = null

    /**
     * The getter builds Passengers from adults, children and infants once and then reuses it. The
     * setter replaces only that cache and leaves the count columns as they were.
     */
    var passengers: Passengers
        get() = passengersCache ?: Passengers(adults, children, infants).also { passengersCache = it }
        set(value) {
            passengersCache = value
        }

    @DatabaseField(columnName = "server_id")
    var serverId: Long = 0

    @DatabaseField
    var price: Long = 0
        private set

    @DatabaseField
    var timestamp: Long = 0
        private set

    @DatabaseField
    var isComplex: Boolean = false
        private set

    val gson = Gson()

    constructor(
        segments: List<HistorySegmentDbModel>,
        isComplexSearch: Boolean? = null,
        passengers: Passengers,
        tripClass: String,
        serverId: Long = 0,
        price: Long,
        timestamp: Long
    ) : this() {
        this.tripClass = tripClass
        this.adults = passengers.adults
        this.children = passengers.children
        this.infants = passengers.infants
        this.passengers = passengers
        this.serverId = serverId
        this.price = price
        this.timestamp = timestamp
        this.segments = segments
        if (segments.isNotEmpty()) {
            this.segmentsDBString = gson.toJson(segments)
        }
        // Only one-way trips and plain round trips are not complex
        this.isComplex = isComplexSearch ?: run {
            if (this.segments.isEmpty()) {
                this.segments = parseSegments()
            }
            when {
                this.segments.size > 2 -> true
                this.segments.size <= 1 -> false
                else -> {
                    val firstSegment = this.segments[0]
                    val secondSegment = this.segments[1]
                    firstSegment.origin != secondSegment.destination || firstSegment.destination != secondSegment.origin
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HistoryDbModel

        if (tripClass != other.tripClass) return false
        if (segmentsDBString != other.segmentsDBString) return false
        if (adults != other.adults) return false
        if (children != other.children) return false
        if (infants != other.infants) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with the usual factor 31, so equal rows share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = tripClass.hashCode()
        result = 31 * result + (segmentsDBString?.hashCode() ?: 0)
        result = 31 * result + adults
        result = 31 * result + children
        result = 31 * result + infants
        return result
    }

    /**
     * Reads into the nullable model so that a missing origin_type or destination_type is filled by
     * SegmentTypeConverter from the place string. A null parse result gives an empty list.
     */
    fun parseSegments(): List<HistorySegmentDbModel> =
        gson.fromJson<List<NullableHistorySegmentDbModel>>(
            segmentsDBString,
            object : TypeToken<List<NullableHistorySegmentDbModel>>() {}.type
        )?.map {
            HistorySegmentDbModel(
                origin = it.origin,
                destination = it.destination,
                date = it.date,
                originType = it.originType
                    ?: SegmentTypeConverter.tryToGetSegmentType(it.origin),
                destinationType = it.destinationType
                    ?: SegmentTypeConverter.tryToGetSegmentType(it.destination)
            )
        } ?: emptyList()
}

/*
 * Supports the ticket purchase step with its API, ad providers, database manager and device data.
 * It builds the url-encoded user marker for a buy source, decides whether a gate is used for the
 * first time today by reading and writing gate usage rows, and adds the advertisement's utm
 * parameters to brand ticket buy data. Database exceptions caught in the gate check are only
 * logged.
 */
package ru.cyvatix.repositories.buy

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.util.urlEncode
import cyvatix.flights.booking.api.BuyApi
import cyvatix.flights.booking.api.model.BuyData
import cyvatix.flights.booking.model.BuyInfo
import io.reactivex.functions.Function
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.cyvatix.ads.brandticket.BrandTicketReplaceParamsProvider
import ru.cyvatix.ads.brandticket.BrandTicketUtmParamsProvider
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.objects.GateUsageData
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.utils.Log

class BuyRepository {
     val api: BuyApi
    private val brandTicketUtmParamsProvider: BrandTicketUtmParamsProvider
     val brandTicketReplaceParamsProvider: BrandTicketReplaceParamsProvider
    private val dbManager: CyvatixDbManager
    private val deviceDataProvider: DeviceDataProvider

    var buyInfo: BuyInfo? = null

    constructor(
        api: BuyApi,
        brandTicketUtmParamsProvider: BrandTicketUtmParamsProvider,
        brandTicketReplaceParamsProvider: BrandTicketReplaceParamsProvider,
        dbManager: CyvatixDbManager,
        deviceDataProvider: DeviceDataProvider
    ) {
        this.api = api
        this.brandTicketUtmParamsProvider = brandTicketUtmParamsProvider
        this.brandTicketReplaceParamsProvider = brandTicketReplaceParamsProvider
        this.dbManager = dbManager
        this.deviceDataProvider = deviceDataProvider
    }

    fun extractMarker(buyInfo: BuyInfo): String {
        // The marker is looked up by the buy source and URL-encoded before it is returned.
        return UserIdentificationPrefs(deviceDataProvider.application.applicationContext)
            .getMarkerWithSource(buyInfo.source)
            .urlEncode()
    }

    fun isGateUnique(buyInfo: BuyInfo): Boolean {
        val gatesUsageModel = dbManager.gatesUsageModel
        val gateKey = buyInfo.gateKey
        // Today as an eight-digit yyyyMMdd integer in the default locale, the same int form stored
        // in each usage row.
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time).toInt()

        var todayGates: List<GateUsageData> = ArrayList()
        try {
            val where = gatesUsageModel.mDao.queryBuilder().where()
            where.eq("date", date)
            todayGates = where.query()
        } catch (e: SQLException) {
            Log.e("OLOLO", e.toString())
        }

        // No usages recorded today yet: drop the records left from previous days
        if (todayGates.isEmpty()) {
            // With no row for today, every stored row is from an earlier day, so all of them are
            // deleted.
            val all = try {
                gatesUsageModel.getAll()
            } catch (e: DatabaseException) {
                Log.e("OLOLO", e.toString())
                null
            }
            if (all != null && all.size > 0) {
                try {
                    gatesUsageModel.deleteIds(all.map { it.id }.toHashSet())
                } catch (e: DatabaseException) {
                    Log.e("OLOLO", e.toString())
                }
            }
        }

        // A gate already recorded today is not unique, and no new row is written.
        if (todayGates.any { it.gateKey == gateKey }) {
            return false
        }

        try {
            // Recording the first use makes a later call with the same gate key on the same day
            // return false; true is still returned if the insert fails.
            gatesUsageModel.add(GateUsageData(date, gateKey))
        } catch (e: DatabaseException) {
            Log.e("OLOLO", e.toString())
        }
        return true
    }

    /**
     * The buy data of a brand ticket with the advertisement's utm params added to its url.
     */
    fun toBuyData(buyData: BuyData): BuyData = UtmParamsAdder(this).apply(buyData)

    /**
     * Implements the Rx Function interface, so the same transform can be used in a stream or
     * called directly, as toBuyData does.
     */
    private class UtmParamsAdder(private val repository: BuyRepository) : Function<BuyData, BuyData> {

        @Throws(Exception::class)
        override fun apply(buyData: BuyData): BuyData = buyData.apply {
            val provider = repository.brandTicketUtmParamsProvider
            // Only utm fields that are non-null on the current advertisement are added; with no
            // advertisement the map stays empty.
            val utmParams = buildMap<String, String> {
                provider.brandTicketRepository.advertisement?.params?.utmParams?.let { utm ->
                    utm.source?.let { put("utm_source", it) }
                    utm.medium?.let { put("utm_medium", it) }
                    utm.campaign?.let { put("utm_campaign", it) }
                    utm.content?.let { content ->
                        val firstSegment = provider.searchParamsRepository.get().segments.first()
                        put(
                            "utm_content",
                            content
                                .replace("origin_iata", firstSegment.origin)
                                .replace("destination_iata", firstSegment.destination)
                        )
                    }
                }
            }
            // Because the body runs in apply, the same BuyData instance that addParams was called
            // on is returned.
            addParams(utmParams)
        }
    }
}

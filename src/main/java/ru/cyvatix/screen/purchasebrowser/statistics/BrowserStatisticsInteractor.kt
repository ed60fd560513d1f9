/*
 * Builds and sends purchase-browser statistics. fillBuyStatisticsPersistentData copies the chosen
 * proposal, gate and offer from BoughtTicketParams into the shared buyStatisticsPersistentData.
 * Later events read from that shared data: AutofillEventConsumer takes searchId and offerId from
 * it, and trackTicketOutdated merges it into its parameters. fillBrowserStatisticsData copies
 * results-screen values into browserStatistics, and trackTicketOutdated calls it before building
 * its map. trackAutofill loads documents on the io scheduler and hands a has-documents flag to
 * AutofillEventConsumer.
 */
package ru.cyvatix.screen.purchasebrowser.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.sortedAgencyCodes
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.purchase.toParamsMap
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class BrowserStatisticsInteractor(
    val appStatistics: AsAppStatistics,
    val baggageInfoRepository: BaggageInfoRepository,
    val browserStatistics: BrowserStatistics,
    val buyStatisticsPersistentData: BuyStatisticsPersistentData,
    val resultsStatsPersistentData: ResultsStatsPersistentData,
    val profileStorage: ProfileStorage,
    val documentsRepository: DocumentsRepository,
    val schedulers: RxSchedulers
) {

    /**
     * Overwrites seven fields of browserStatistics.browserStatisticsData in place with the values
     * held in resultsStatsPersistentData.
     */
    fun fillBrowserStatisticsData() {

        with(browserStatistics.browserStatisticsData) {
            baggageAvailable = resultsStatsPersistentData.baggageAvailable
            baggageDefault = resultsStatsPersistentData.baggageDefault
            baggageUpsell = resultsStatsPersistentData.baggageUpsell
            baggageUpsellPrice = resultsStatsPersistentData.baggageUpsellPrice
            filtersApplied = resultsStatsPersistentData.filtersApplied
            flightDetailsShown = resultsStatsPersistentData.flightDetailsShown
            ticketUpsellPriceDiff = resultsStatsPersistentData.ticketUpsellPriceDiff
        }
    }

    /**
     * Writes the purchase fields of buyStatisticsPersistentData from one chosen offer.
     * searchParams is copied only when present, so a null keeps the earlier search data.
     */
    fun fillBuyStatisticsPersistentData(boughtTicketParams: BoughtTicketParams) {
        with(buyStatisticsPersistentData) {
            boughtTicketParams.searchParams?.let {
                searchParamsStatisticsData.setData(it)
            }
            gateId = boughtTicketParams.gateKey
            // Falls back to the raw gate key when gatesInfo, the gate entry or its label is
            // missing; a label that is present is lowercased.
            gateName = boughtTicketParams.gatesInfo?.get(boughtTicketParams.gateKey)?.label?.lowercase()
                ?: boughtTicketParams.gateKey
            // Stored one-based: agency index 0 becomes 1, and null stays null.
            agencyIndex = boughtTicketParams.agencyIndex?.inc()
            // Each marketing carrier is mapped to its airline name where known, else kept as the
            // code. The result is de-duplicated, so carriers SU, SU, S7 give two entries.
            airlines = boughtTicketParams.proposal.getAllFlights()
                .map { boughtTicketParams.airlines?.get(it.marketingCarrier)?.name ?: it.marketingCarrier }
                .distinct()
            arrivalAirports = boughtTicketParams.proposal.segmentsAirports.map { it.last() }
            // One "date time" string per segment, taken from the arrival of that segment's last
            // flight.
            arrivalDates = boughtTicketParams.proposal.segments.map { "${it.flights.last().arrivalDate} ${it.flights.last().arrivalTime}" }
            isAssisted = boughtTicketParams.gatesInfo?.get(boughtTicketParams.gateKey)?.isAssisted()
            baggage = offer(boughtTicketParams)?.baggageInfo?.baggageInfo?.bagsType
            // Null, not false, when the offer cannot be found.
            baggageAdded = offer(boughtTicketParams)?.let { isBaggageAdded(it, boughtTicketParams.proposal) }
            baggageAddedFromUpsell = boughtTicketParams.baggageFromUpsell
            baggageType = offer(boughtTicketParams)?.baggageInfo?.baggageInfo?.bagsString
            // For every gate, the first offer (with added baggage when the local baggage filter is on) as JSON
            clickGatesData = boughtTicketParams.gatesInfo?.let { gatesInfo ->
                val proposal = boughtTicketParams.proposal
                val isLocalBaggageFilterEnabled = boughtTicketParams.isLocalBaggageFilterEnabled
                val jsonArray = JSONArray()
                // Gates are visited in the order sortedAgencyCodes returns; a gate with no
                // matching offer is skipped rather than written with empty values.
                for (agencyCode in proposal.sortedAgencyCodes(gatesInfo)) {
                    val gateData = gatesInfo[agencyCode]
                    val offer = proposal.offers[agencyCode]
                        ?.values
                        ?.firstOrNull { isLocalBaggageFilterEnabled != true || isBaggageAdded(it, proposal) }
                    if (offer != null) {
                        val jsonObject = JSONObject()
                        // gate_id and productivity are left out of the object when the gate has no
                        // gatesInfo entry, because org.json's put with a null value removes the
                        // key.
                        jsonObject.put("gate_id", gateData?.id)
                        jsonObject.put("proposal_price", offer.unifiedPrice)
                        jsonObject.put("productivity", gateData?.productivity)
                        jsonObject.put("multiplier", offer.multiplier)
                        jsonArray.put(jsonObject)
                    }
                }
                // Null when gatesInfo is null; "[]" when no gate has a matching offer.
                jsonArray.toString()
            }
            // True when any flight is operated by the validating carrier but sold under another
            // code. For example, operating SU, marketing AF and validating SU gives true.
            codeshare = boughtTicketParams.proposal.validatingCarrier.let { carrier ->
                boughtTicketParams.proposal.getAllFlights().any {
                    it.operatingCarrier == carrier && it.operatingCarrier != it.marketingCarrier
                }
            }
            departureAirports = boughtTicketParams.proposal.segmentsAirports.map { it.first() }
            departureDates = boughtTicketParams.proposal.segments.map { segment ->
                "${segment.flights.first().departureDate} ${segment.flights.first().departureTime}"
            }
            direct = boughtTicketParams.proposal.isDirect
            // Operating carrier plus flight number across all segments in order, e.g. SU and 1234
            // give SU1234.
            flights = boughtTicketParams.proposal.segments.flatMap { it.flights.map { it.operatingCarrier + it.number } }
            isFromFavourites = boughtTicketParams.fromFavourites
            offerIndex = boughtTicketParams.offerIndex?.inc()
            offerId = offer(boughtTicketParams)?.url?.toString()
            // Time the browser was opened, in epoch milliseconds.
            openedTime = System.currentTimeMillis()
            searchId = boughtTicketParams.searchId
            // Null when the offer or its baggage info is missing. "disabled" takes priority over
            // the bag type whenever the repository reports baggage info as unavailable.
            ticketBaggageStatus = offer(boughtTicketParams)?.baggageInfo?.baggageInfo?.let { baggageInfo ->
                when {
                    !baggageInfoRepository.isBaggageInfoAvailable() -> "disabled"
                    baggageInfo.bagsType == BaggageInfo.Type.BAGGAGE_INCLUDED -> "true"
                    baggageInfo.bagsType == BaggageInfo.Type.BAGGAGE_NOT_INCLUDED -> "false"
                    else -> "unknown"
                }
            }
            types = null
            // Counter kept in the results data and raised once per fill.
            resultsStatsPersistentData.browserOpenedTimes++
        }
    }

    /**
     * True only when this offer includes baggage and the proposal's main offer does not. A missing
     * main offer or missing baggage info counts as not included.
     */
    fun isBaggageAdded(offer: Offer, proposal: Proposal): Boolean {
        return offer.baggageInfo?.baggageInfo?.bagsType == BaggageInfo.Type.BAGGAGE_INCLUDED &&
                proposal.getMainOffer()?.baggageInfo?.baggageInfo?.bagsType != BaggageInfo.Type.BAGGAGE_INCLUDED
    }

    /**
     * Looks up the gate key first, then the offer key; null when either key is absent.
     */
    fun offer(boughtTicketParams: BoughtTicketParams): Offer? {
        return (boughtTicketParams.proposal.pureOffers as Map<String, LinkedHashMap<String, Offer>>)
            .get(boughtTicketParams.gateKey)?.get(boughtTicketParams.offerKey)
    }

    /**
     * Sends the Autofill event once it is known whether the signed-in user has saved documents; a
     * guest has none.
     */
    fun trackAutofill(clickId: String?, gateId: String?, isAssisted: Boolean) {
        val documents = if (profileStorage.isLoggedIn) {
            documentsRepository.loadDocuments(profileStorage.getUserId())
        } else {
            Single.just<List<PersonalInfo>>(emptyList())
        }
        // An empty list maps to false. Errors go to Timber, and in that case no Autofill event is
        // sent.
        documents
            .map { it.isNotEmpty() }
            .subscribeOn(schedulers.io())
            .subscribe(AutofillEventConsumer(this, clickId, gateId, isAssisted), Consumer { Timber.e(it) })
    }

    fun trackGeneralError(message: String) {
        appStatistics.sendEvent(AsStatisticsEvent.GeneralError(message))
    }

    fun trackTicketOutdated() {
        // Clears the stored price and refreshes browserStatisticsData, then merges both maps. On
        // duplicate keys the buy data wins, because Map plus keeps the right-hand value.
        buyStatisticsPersistentData.price = null
        fillBrowserStatisticsData()
        val params = browserStatistics.prepareTicketBuyParams() +
                browserStatistics.buyStatisticsPersistentData.toParamsMap()
        browserStatistics.statisticsTracker.trackEvent(
            StatisticsEvent.TicketOutdate,
            params.mapKeys { StatisticsParam.CustomParam(it.key) }
        )
    }
}

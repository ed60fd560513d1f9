/*
 * Builds the list models for the agency screen. createOfferViewModels turns each offer of a
 * proposal into an OfferViewModel that holds a per-segment baggage text, and createGateViewModel
 * wraps a gate's ready offer models with its name and badges. filterByBaggage rebuilds gate models
 * so they keep only offers known to include checked baggage. Baggage strings come from
 * BaggageInfoComposer's resources, while section titles come from the device data provider. The
 * composer holds no state of its own beyond the injected dependencies, so the offer models must be
 * built before the gate model that takes them.
 */
package ru.cyvatix.screen.agencies.interactor

import android.content.res.Resources
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.api.mobileinfo.model.AutofillGateId
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.BaggageInfo.Type.BAGGAGE_INCLUDED
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.autofill.AutofillRepository
import ru.cyvatix.screen.agencies.model.AgencyListItem.GateViewModel
import ru.cyvatix.screen.agencies.model.AgencyListItem.OfferViewModel
import ru.cyvatix.screen.agencies.model.Badge
import ru.cyvatix.screen.agencies.model.BaggageDescription
import ru.cyvatix.screen.agencies.model.BaggageItemViewModel
import ru.cyvatix.source.DeviceDataProvider

class AgenciesViewModelComposer(
    private val deviceDataProvider: DeviceDataProvider,
    private val autofillRepository: AutofillRepository,
    private val appBuildInfo: AppBuildInfo,
) {

    /**
     * Read from the provider on every access rather than cached here, so titles follow whatever
     * resources the provider currently returns.
     */
    private val resources: Resources
        get() = deviceDataProvider.resources

    /**
     * A null gateData gives an empty gate name and an empty badge list. The placeholder flag is
     * derived from the offers passed in, not from the gate.
     */
    fun createGateViewModel(
        gateData: GateData?,
        listIndex: Int,
        offerViewModels: List<OfferViewModel>,
        isDowngradeWarningRequired: Boolean,
    ) = GateViewModel(
        gateName = gateData?.label ?: "",
        listIndex = listIndex,
        badges = gateData?.let {
            // AIRLINE is added on its own. INSTANT_BOOKING and MOBILE_VERSION exclude each other
            // and assisted wins, so a gate that is both assisted and mobile gets only
            // INSTANT_BOOKING. hasMobileVersion is compared with true, so a null value adds
            // nothing.
            mutableListOf<Badge>().apply {
                if (it.isAirline) add(Badge.AIRLINE)
                when {
                    it.isAssisted -> add(Badge.INSTANT_BOOKING)
                    it.hasMobileVersion == true -> add(Badge.MOBILE_VERSION)
                }
                // AUTOFILL needs both the gate id to be in the repository's gate set and the app
                // type to be something other than SDK.
                if (AutofillGateId(it.id) in autofillRepository.gates &&
                    appBuildInfo.appType != BuildInfo.AppType.SDK
                ) {
                    add(Badge.AUTOFILL)
                }
            }
        } ?: listOf(),
        showEmptyDimensionsPlaceholders = offerViewModels.showEmptyDimensionsPlaceholders(),
        offerViewModels = offerViewModels,
        isDowngradeWarningRequired = isDowngradeWarningRequired,
    )

    fun createOfferViewModels(
        offers: LinkedHashMap<String, Offer>,
        gateKey: String,
        proposal: Proposal,
        isComplexTicket: Boolean,
        passengersCount: Int,
    ): List<OfferViewModel> = offers.map { (key, offer) ->
        val ticketType = when {
            // The branches are checked in order: complex tickets win, one segment means one way,
            // and otherwise every offer's segment list must collapse to exactly one distinct
            // value. For example, two equal entries in all offers give RETURN_THE_SAME. An empty
            // list has zero distinct values and so falls to RETURN_DIFFERENT. The result depends
            // only on the whole offer map, so every offer gets the same type.
            isComplexTicket -> BaggageTicketType.COMPLEX
            proposal.segments.size == 1 -> BaggageTicketType.ONE_WAY
            offers.values.all {
                it.baggageInfo.proposalSegmentBaggageInfoList.distinct().size == 1
            } -> BaggageTicketType.RETURN_THE_SAME
            else -> BaggageTicketType.RETURN_DIFFERENT
        }

        // Produces one BaggageDescription per segment entry of this offer. A segment with no
        // baggageInfo gets a default description.
        val baggageDescriptions = offer.baggageInfo.proposalSegmentBaggageInfoList.map { segmentBaggageInfo ->
            val baggageInfo = segmentBaggageInfo.baggageInfo
            if (baggageInfo == null) {
                BaggageDescription()
            } else {
                val baggageResources = BaggageInfoComposer.resources
                val isRelativeBothIncluded = baggageInfo.isRelative &&
                    baggageInfo.bagsType == BAGGAGE_INCLUDED && baggageInfo.handbagsType == BAGGAGE_INCLUDED
                val isAnyIncluded =
                    baggageInfo.bagsType == BAGGAGE_INCLUDED || baggageInfo.handbagsType == BAGGAGE_INCLUDED
                // Relative allowances with both bags included are shown as a single total weight
                val isSummary = isAnyIncluded && isRelativeBothIncluded

                val baggageText: String
                val handbagsText: String?
                val handbagsDimensions: String?
                val baggageDimensions: String?
                if (isSummary) {
                    // The summary shows the total weight, for example 5 kg of handbags plus 20 kg
                    // of bags gives 25 for baggage_summary_weight. No separate handbag text or
                    // dimensions are produced.
                    baggageText = baggageResources.getString(
                        R.string.baggage_summary_weight,
                        baggageInfo.maxHandbagsKg + baggageInfo.maxBagsKg
                    )
                    handbagsText = null
                    handbagsDimensions = null
                    baggageDimensions = null
                } else {
                    // Not included gives a fixed string, and any type other than the two handled
                    // gives the unknown string. Included builds the base label, then adds the
                    // count only if it is above zero and the weight only if it is above zero. For
                    // example, 1 handbag of 10 kg yields label, plural count and weight joined by
                    // spaces.
                    handbagsText = when (baggageInfo.handbagsType) {
                        BaggageInfo.Type.BAGGAGE_NOT_INCLUDED ->
                            baggageResources.getString(R.string.handbag_not_included)
                        BAGGAGE_INCLUDED -> buildString {
                            append(baggageResources.getString(R.string.handbag))
                            if (baggageInfo.maxHandbags > 0) {
                                append(
                                    " " + baggageResources.getQuantityString(
                                        R.plurals.handbags_count,
                                        baggageInfo.maxHandbags,
                                        baggageInfo.maxHandbags
                                    )
                                )
                            }
                            if (baggageInfo.maxHandbagsKg > 0) {
                                append(" " + baggageResources.getString(R.string.handbag_weight, baggageInfo.maxHandbagsKg))
                            }
                        }
                        else -> baggageResources.getString(R.string.handbags_unknown)
                    }
                    baggageText = when (baggageInfo.bagsType) {
                        BaggageInfo.Type.BAGGAGE_NOT_INCLUDED ->
                            baggageResources.getString(R.string.baggage_not_included)
                        BAGGAGE_INCLUDED -> buildString {
                            append(baggageResources.getString(R.string.baggage_start))
                            if (baggageInfo.maxBags > 0) {
                                append(
                                    " " + baggageResources.getQuantityString(
                                        R.plurals.baggage_count,
                                        baggageInfo.maxBags,
                                        baggageInfo.maxBags
                                    )
                                )
                            }
                            if (baggageInfo.maxBagsKg > 0) {
                                append(" " + baggageResources.getString(R.string.baggage_weight, baggageInfo.maxBagsKg))
                            }
                            // The per-person suffix uses the short form when both count and weight
                            // are present and the long form when only one is. Nothing is added
                            // when neither is present.
                            if (baggageInfo.maxBagsKg > 0 && baggageInfo.maxBags > 0) {
                                append(" " + baggageResources.getString(R.string.baggage_per_person_short))
                            } else if (baggageInfo.maxBagsKg > 0 || baggageInfo.maxBags > 0) {
                                append(" " + baggageResources.getString(R.string.baggage_per_person))
                            }
                        }
                        else -> baggageResources.getString(R.string.baggage_unknown)
                    }
                    // Dimensions are formatted only in the non-summary branch. They come out null
                    // unless the list has one or three values.
                    handbagsDimensions = BaggageInfoComposer.getBagsDimensions(baggageInfo.handbagsDimensions)
                    baggageDimensions = BaggageInfoComposer.getBagsDimensions(baggageInfo.bagsDimensions)
                }
                // The arguments are positional, so their order must match the BaggageDescription
                // constructor. The last one carries isSummary.
                BaggageDescription(
                    baggageText,
                    baggageDimensions,
                    baggageInfo.bagsType,
                    handbagsText,
                    handbagsDimensions,
                    baggageInfo.handbagsType,
                    false,
                    isSummary
                )
            }
        }

        with(baggageDescriptions) {
            // ONE_WAY shows the first entry without a title. RETURN_DIFFERENT shows the first and
            // last entries as outbound and inbound. RETURN_THE_SAME shows only the first entry.
            // The first and last calls expect at least one segment entry.
            val baggageList: List<BaggageItemViewModel> = when (ticketType) {
                BaggageTicketType.ONE_WAY -> listOf(
                    BaggageItemViewModel(first(), null),
                )
                BaggageTicketType.RETURN_DIFFERENT -> listOf(
                    BaggageItemViewModel(
                        baggageDescription = first(),
                        title = resources.getString(R.string.baggage_agencies_title_outbound)
                    ),
                    BaggageItemViewModel(
                        baggageDescription = last(),
                        title = resources.getString(R.string.baggage_agencies_title_inbound)
                    )
                )
                BaggageTicketType.RETURN_THE_SAME -> listOf(
                    BaggageItemViewModel(
                        baggageDescription = first(),
                        title = resources.getString(R.string.baggage_agencies_title_out_and_inbound)
                    )
                )
                // Each description is paired with the proposal segment at the same index, so the
                // descriptions must not outnumber the segments. The title runs from the first
                // flight's departure to the last flight's arrival.
                BaggageTicketType.COMPLEX -> mapIndexed { index, description ->
                    val flights: List<Flight> = proposal.segments[index].flights
                    BaggageItemViewModel(
                        baggageDescription = description,
                        title = "${flights.first().departure} – ${flights.last().arrival}"
                    )
                }
            }
            OfferViewModel(
                gateKey = gateKey,
                offerKey = key,
                price = offer.unifiedPrice,
                passengersCount = passengersCount,
                definitelyHasBaggage = baggageList.any {
                    // Only the shown items count. For RETURN_THE_SAME that means the first segment
                    // alone. A summary description still counts, because its bag type is included.
                    it.baggageDescription.baggageInfo != null && it.baggageDescription.baggageType == BAGGAGE_INCLUDED
                },
                baggageList = baggageList,
                availableSeatsCount = proposal.availableSeatsMap[gateKey],
            )
        }
    }

    /**
     * Each gate is rebuilt with only its baggage-including offers, and its placeholder flag is
     * recomputed from them. Gates left with no offers are dropped, and a null offer list is
     * treated as empty.
     */
    @Suppress("ReplaceSizeCheckWithIsNotEmpty")
    fun filterByBaggage(gateViewModels: List<GateViewModel>): List<GateViewModel> = gateViewModels
        .map {
            val offers = it.offerViewModels.orEmpty().filter { offer -> offer.definitelyHasBaggage }
            GateViewModel(
                gateName = it.gateName,
                listIndex = it.listIndex,
                badges = it.badges,
                showEmptyDimensionsPlaceholders = offers.showEmptyDimensionsPlaceholders(),
                offerViewModels = offers,
                isDowngradeWarningRequired = it.isDowngradeWarningRequired,
            )
        }
        .filter { it.offerViewModels.orEmpty().size > 0 }

    /**
     * True if any baggage item of any offer has a bag or handbag dimension string. An empty offer
     * list gives false.
     */
    private fun List<OfferViewModel>.showEmptyDimensionsPlaceholders(): Boolean = any { offer ->
        offer.baggageList.orEmpty().any { it.baggageDescription.run { baggageDimensions != null || handbagsDimensions != null } }
    }

    private enum class BaggageTicketType {
        ONE_WAY, RETURN_DIFFERENT, RETURN_THE_SAME, COMPLEX
    }
}

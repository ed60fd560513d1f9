/*
 * Decides which search-result tickets get client badges and stores them in the badges repository.
 * markTickets clears earlier badges, then returns with nothing pinned when the RedesignBadges test
 * picks WITHOUT_BADGES, remote config turns badges off, the app is an SDK build or the list is
 * empty. Otherwise it builds fresh stateful detectors, feeds every ticket to each, collects at
 * most one candidate per detector, drops a pricier comfortable-stop candidate and pins the rest.
 * The detector list order sets the pin order and which candidate lastOrNull finds.
 */
package ru.cyvatix.search.badges

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.RedesignBadges
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.search.badges.detectors.CheapestBadgeDetector
import ru.cyvatix.search.badges.detectors.CheapestDirectBadgeDetector
import ru.cyvatix.search.badges.detectors.CheapestDirectWithBaggageBadgeDetector
import ru.cyvatix.search.badges.detectors.CheapestWithBaggageBadgeDetector
import ru.cyvatix.search.badges.detectors.ComfortableStopBadgeDetector
import ru.cyvatix.search.badges.detectors.ComfortableStopWithBaggageBadgeDetector
import ru.cyvatix.search.badges.detectors.ConvenientBadgeDetector
import ru.cyvatix.search.badges.detectors.FastestBadgeDetector
import ru.cyvatix.search.badges.detectors.MorningEveningBadgeDetector
import ru.cyvatix.search.badges.detectors.PopularBadgeDetector
import ru.cyvatix.search.badges.detectors.PopularDirectBadgeDetector
import ru.cyvatix.search.badges.detectors.SelectedBadgeDetector
import ru.cyvatix.search.badges.detectors.SightseeingBadgeDetector
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria

class TicketBadgeMarker(
    private val blockingPlacesRepository: BlockingPlacesRepository,
    @Firebase private val remoteConfigRepository: AsRemoteConfigRepository,
    private val convenientLayoverChecker: ConvenientLayoverChecker,
    private val sightseeingLayoverChecker: SightseeingLayoverChecker,
    private val sightseeingCriteria: SightseeingBadgeAvailabilityCriteria,
    private val appBuildInfo: AppBuildInfo,
    @Firebase private val abTestRepository: AbTestRepository,
    private val searchParamsRepository: SearchParamsRepository,
    private val searchMetricsRepository: SearchMetricsRepository,
    private val badgesRepository: ClientBadgesRepository,
    private val createSightseeingBadgeUseCase: CreateSightseeingBadgeUseCase
) {

    /**
     * Detectors are rebuilt on every call, so the result reflects only the tickets passed in;
     * selectedTicketSignature goes to SelectedBadgeDetector unchanged.
     */
    fun markTickets(tickets: List<Proposal>, selectedTicketSignature: String?) {
        // Clearing comes before every early return, so a disabled or empty run leaves no badges
        // from the previous search.
        badgesRepository.badges.clear()
        val abTestState = abTestRepository.getTestState(RedesignBadges)
        val isWithoutBadgesAbOption = abTestState == RedesignBadges.ResultDesignState.WITHOUT_BADGES
        if (isWithoutBadgesAbOption) {
            return
        }
        // Badges need both the remote config flag and a non-SDK app type; either one failing
        // leaves the repository empty.
        val shouldShowBadges = remoteConfigRepository.isShouldShowBadges() && appBuildInfo.appType != BuildInfo.AppType.SDK
        if (!shouldShowBadges) {
            return
        }

        if (tickets.isEmpty()) {
            return
        }

        // Missing coverage counts as zero; any non-zero value, such as 0.3, adds the three baggage
        // detectors below.
        val baggageCoverage = searchMetricsRepository.getBaggageInfoCoverage() ?: 0f
        val hasBaggageData = baggageCoverage != 0f

        // The origin comes from the first flight of segment 0 of the first ticket only, reachable
        // because of the empty check above; a null country code becomes an empty string.
        val departure = tickets.first().getSegmentFlights(0).first().departure
        val originCountryCode = blockingPlacesRepository.getPlaceForIataSync(departure).countryCode ?: ""

        // takeIf yields null without baggage data and listOfNotNull drops it, so the list holds
        // ten or thirteen detectors.
        @Suppress("ComplexCondition")
        val detectors = listOfNotNull(
            CheapestBadgeDetector(),
            CheapestWithBaggageBadgeDetector().takeIf { hasBaggageData },
            SelectedBadgeDetector(selectedTicketSignature),
            CheapestDirectBadgeDetector(),
            CheapestDirectWithBaggageBadgeDetector().takeIf { hasBaggageData },
            ComfortableStopBadgeDetector(convenientLayoverChecker),
            ComfortableStopWithBaggageBadgeDetector(convenientLayoverChecker).takeIf { hasBaggageData },
            FastestBadgeDetector(),
            ConvenientBadgeDetector(),
            SightseeingBadgeDetector(
                originCountryCode,
                sightseeingLayoverChecker,
                sightseeingCriteria,
                createSightseeingBadgeUseCase
            ),
            PopularBadgeDetector(),
            MorningEveningBadgeDetector(searchParamsRepository.get()),
            PopularDirectBadgeDetector()
        )

        // Candidates are read only after this loop, once each detector has seen every ticket.
        for (ticket in tickets) {
            for (detector in detectors) {
                detector.detect(ticket)
            }
        }

        val candidates = detectors
            .mapNotNull(BadgeDetector::candidate)

        // Long.MAX_VALUE stands for no such candidate, so it can never cause the drop below; the
        // is check matches Direct with either flag value.
        val directPrice = candidates
            .lastOrNull { it.badge is Badge.Client.Direct }
            ?.ticket?.price ?: Long.MAX_VALUE

        val fasterPrice = candidates
            .lastOrNull { it.badge == Badge.Client.Fastest }
            ?.ticket?.price ?: Long.MAX_VALUE

        // The comfortable stop badge is dropped when its ticket costs more than the direct or the fastest one
        val filteredCandidates = candidates.let {
            val comfortableStopCandidate = it.lastOrNull { candidate -> candidate.badge == Badge.Client.ComfortableStop }
            // Example: direct at 5000, no fastest (MAX_VALUE), comfortable stop at 6000 gives 6000
            // > 5000, so the candidate is removed; at 4500 it stays. Only the candidate equal to
            // Badge.Client.ComfortableStop is checked.
            if (comfortableStopCandidate != null &&
                (comfortableStopCandidate.ticket.price > directPrice || comfortableStopCandidate.ticket.price > fasterPrice)
            ) {
                candidates - comfortableStopCandidate
            } else {
                candidates
            }
        }

        // Pinning follows the detector list order, passing each candidate's offer as given,
        // possibly null.
        filteredCandidates.forEach {
            badgesRepository.pinBadge(it.badge, it.ticket, it.offer)
        }
    }
}

/*
 * Picks the client badges to show for one ticket, taking server-supplied badges or locally
 * computed ones depending on a feature flag. initialize must run first to capture the baggage and
 * sightseeing filters. Until then both stay null, and allBadgesOf acts as if neither filter were
 * enabled.
 */
package ru.cyvatix.search.badges

import cyvatix.flights.search.engine.model.Badge.Client
import cyvatix.flights.search.engine.model.Badge.Client.Custom
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.AgenciesFilterGroup
import ru.cyvatix.repositories.filters.domain.BaggageFilter
import ru.cyvatix.repositories.filters.domain.SightseeingLayoverFilter
import ru.cyvatix.repositories.results.badges.BadgesRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase

class BadgesInteractor(
    private val featureFlagsRepository: FeatureFlagsRepository,
     val clientBadgesRepository: ClientBadgesRepository,
    private val serverBadgesRepository: BadgesRepository,
    private val createSightseeingBadge: CreateSightseeingBadgeUseCase,
) {

    /**
     * Set by the last initialize call. A later call replaces both, and a filter missing from the
     * tree leaves null.
     */
    private var baggageFilter: BaggageFilter? = null
    private var sightseeingFilter: SightseeingLayoverFilter? = null

    /**
     * On the client path these are returned only while the baggage filter is on, and only the
     * other badges otherwise.
     */
    private val baggageBadges = setOf(
        Client.ComfortableStopBags,
        Client.CheapestWithBaggage,
        Client.DirectWithBags
    )

    fun initialize(filters: HeadFilter<Proposal>) {
        baggageFilter = filters.findFilter(BaggageFilter::class.java)
        val facetFilters = filters.findFilter(AgenciesFilterGroup::class.java)
        sightseeingFilter = filters.findFilter(SightseeingLayoverFilter::class.java)
    }

    /**
     * On the server path, a sign with no cache entry yields an empty list. A server type ending in
     * "_baggage" maps to BAGGAGE and any other to DEFAULT, so types "a_baggage" and "b" return
     * only the first badge with the baggage filter on and only the second with it off.
     */
    fun allBadgesOf(ticket: Proposal): List<Client> {
        val baggageType = Custom.BadgeType.BAGGAGE
        val defaultType = Custom.BadgeType.DEFAULT
        return if (featureFlagsRepository.isEnabled(FeatureFlag.SERVER_BADGES)) {
            val badges = serverBadgesRepository.cache[ticket.sign].orEmpty().map {
                Custom(
                    priority = it.position,
                    text = it.title,
                    description = it.description,
                    color = it.color,
                    type = if (it.type.endsWith("_baggage")) baggageType else defaultType,
                )
            }
            if (baggageFilter?.isEnabled == true) {
                badges.filter { it.type == baggageType }
            } else {
                badges.filter { it.type == defaultType }
            }
        } else {
            // An enabled sightseeing filter wins over the baggage filter and yields zero or one
            // badge from the use case.
            if (sightseeingFilter != null && sightseeingFilter!!.isEnabled) {
                listOfNotNull(createSightseeingBadge(ticket))
            } else {
                val badges = clientBadgesRepository.allBadgesOf(ticket)
                if (baggageFilter?.isEnabled == true) {
                    badges.filter { it in baggageBadges }
                } else {
                    badges.filter { it !in baggageBadges }
                }
            }
        }
    }
}

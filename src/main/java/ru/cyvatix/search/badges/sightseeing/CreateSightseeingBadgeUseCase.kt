/*
 * Builds an optional sightseeing-layover badge for a proposal. It takes the country code of the
 * first search segment's origin, picks the first layover the checker accepts for that country, and
 * turns it into a city name and a whole hour count. It returns null when no layover qualifies.
 */
package ru.cyvatix.search.badges.sightseeing

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

class CreateSightseeingBadgeUseCase constructor(
  private val searchParamsRepository: SearchParamsRepository,
  private val sightseeingLayoverChecker: SightseeingLayoverChecker,
  private val blockingPlacesRepository: BlockingPlacesRepository
) {
  operator fun invoke(
    proposal: Proposal
  ): Badge.Client.SightseeingLayover? {
    val originSegmentOrigin = searchParamsRepository.get().segments.first().origin.orEmpty()
    val originSegmentCountryCode = blockingPlacesRepository
      .getPlaceForIataSync(originSegmentOrigin)
      .countryCode
      .orEmpty()

    val sightseeingLayover = proposal
      .allLayovers
      .find { stopover ->
        sightseeingLayoverChecker.isSightseeing(
          stopover,
          proposal.allLayovers,
          originSegmentCountryCode
        )
      }

    sightseeingLayover ?: return null

    // The city is looked up by the layover's departure IATA code, and a missing name becomes an
    // empty string.
    val city = blockingPlacesRepository.getCityForIataSync(sightseeingLayover.departureIata)
      .cityName
      .orEmpty()
    // Hours are truncated, not rounded: a 150-minute layover gives 2 hours.
    val hoursCount = TimeUnit.MINUTES.toHours(sightseeingLayover.duration.toMinutes()).toInt()
    return Badge.Client.SightseeingLayover(
      cityName = city,
      hours = hoursCount
    )
  }
}

/*
 * Builds the display state for one ticket in the results list. It combines the proposal's own data
 * with the client badges it receives and passes badge, segment and price mapping to the injected
 * mappers and providers. A build feature flag and a stored user preference also decide which flags
 * are set on the result.
 */
package ru.cyvatix.screen.results.viewmodel.providers

import cyvatix.search.shared.modelids.TicketSign

import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper
import cyvatix.flights.search.results.ticket.model.TicketViewState
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.extractFlightMetas
import ru.cyvatix.utils.extentions.toCarrierLogoMeta

class TicketViewStateProvider(
  private val appBuildInfo: AppBuildInfo,
  private val badgeViewModelMapper: BadgeViewStateMapper,
  private val segmentViewStateProvider: SegmentViewStateProvider,
  private val displayPriceViewStateMapper: DisplayPriceViewStateMapper,
  private val appPreferences: AppPreferences
) {

  fun getViewState(
    ticket: Proposal,
    badges: List<Badge.Client>,
    isCompact: Boolean = false,
    paidPassengersCount: Int,
    passengersCount: Int
  ): TicketViewState {
    // Only the first badge is shown. An empty list gives a null badge view state.
    val clientBadge = badges.firstOrNull()
    val flightMetas = extractFlightMetas(ticket)
    // Seats are read for the offer key that comes first in offers. A missing entry gives a null
    // seat count.
    val seatCount = ticket.availableSeatsMap[ticket.offers.keys.firstOrNull()]
    // An Advert badge turns this off even when the subscriptions feature is on. So a favorited
    // advert ticket is not marked as a favorite.
    val isSubscriptionEnabled = !badges.contains(Badge.Client.Advert) && appBuildInfo.subscriptionsFeatureEnabled
    // The last flag is true only when there are at least two passengers and the preference is set.
    // With one passenger it is false whatever the preference says.
    return TicketViewState(
      TicketSign(ticket.sign),
      clientBadge?.let { badgeViewModelMapper.map(it, isCompact) },
      ticket.segments.map { segmentViewStateProvider.getViewModel(it) },
      ticket.isInFavorites && isSubscriptionEnabled,
      // The price per paid passenger when the app shows prices per passenger.
      displayPriceViewStateMapper.map(ticket.price, paidPassengersCount),
      passengersCount,
      flightMetas.toCarrierLogoMeta(),
      seatCount,
      badges.contains(Badge.Client.Advert),
      passengersCount > 1 && appPreferences.totalPricePerPassenger.get()
    )
  }
}

/*
 * Scores a proposal 1.0 when its tags mark the ticket as neither uncertain nor unreliable, and 0.0
 * otherwise. Whether the filter is offered is decided in the state setter: each assignment of
 * AVAILABLE re-reads the restrictions distribution, and the init block runs that check once at
 * construction.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase
import ru.cyvatix.core.search.`object`.Proposal

class TravelRestrictionsReliableFilter(
  private val extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
  private val detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
  private val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) : SerializableFilterWithoutParams<Proposal>() {

  override val tag: String = "TravelRestrictionsReliableFilter"

  override var state: Filter.State = Filter.State.NOT_INITIALIZED
    set(value) {
      // Only AVAILABLE is rechecked; any other state is stored as given, so a later assignment of
      // AVAILABLE can still end up as NOT_AVAILABLE.
      field = when (value) {
        // Available only when there are both reliable and restricted tickets to choose between
        Filter.State.AVAILABLE -> {
          // The distribution is requested with a null argument, and a null result makes the filter
          // NOT_AVAILABLE.
          val distribution = extractTicketsRestrictionsDistribution(null)
          // Example: good=3, uncertain=0, unreliable=2 gives AVAILABLE, while good=0, or uncertain
          // plus unreliable equal to 0, gives NOT_AVAILABLE.
          if (distribution != null &&
            distribution.good > 0 &&
            (distribution.uncertain + distribution.unreliable) > 0
          ) {
            Filter.State.AVAILABLE
          } else {
            Filter.State.NOT_AVAILABLE
          }
        }
        else -> value
      }
    }

  init {
    // This assignment goes through the custom setter, so the NOT_INITIALIZED default is replaced
    // by the checked result.
    state = Filter.State.AVAILABLE
  }

  override fun match(item: Proposal): Double {
    // A ticket counts as reliable only when both detectors return false for its tags.
    val ticketReliable =
      !detectIfTicketUncertain(item.tags) && !detectIfTicketUnreliable(item.tags)
    return if (ticketReliable) 1.0 else 0.0
  }

}

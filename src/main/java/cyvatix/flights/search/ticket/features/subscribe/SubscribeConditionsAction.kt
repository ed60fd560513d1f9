/*
 * Guards subscribing. It throws SubscribeUnavailableException when subscriptions are unavailable
 * for the current search params, and UserNotLoggedInException when there is no access; the
 * availability check runs first, so it wins when both fail.
 */
package cyvatix.flights.search.ticket.features.subscribe

import cyvatix.flights.search.ticket.domain.exception.SubscribeUnavailableException
import cyvatix.flights.search.ticket.domain.exception.UserNotLoggedInException

import io.reactivex.functions.Action

class SubscribeConditionsAction(private val interactor: TicketSubscribeInteractor) : Action {

  @Throws(Exception::class)
  override fun run() {
    if (!interactor.subscriptionAvailabilityInteractor.isSubscriptionAvailable(interactor.ticketDataProvider.searchParams())) {
      throw SubscribeUnavailableException()
    }
    if (!interactor.commonSubscriptionsRepository.haveAccessToSubscriptions()) {
      throw UserNotLoggedInException()
    }
  }
}

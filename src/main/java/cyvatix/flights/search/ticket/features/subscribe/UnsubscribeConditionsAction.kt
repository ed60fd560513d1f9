/*
 * Applies the same two checks before unsubscribing, in the same order: unavailable subscriptions
 * for the search params throw SubscribeUnavailableException, and missing access throws
 * UserNotLoggedInException.
 */
package cyvatix.flights.search.ticket.features.subscribe

import cyvatix.flights.search.ticket.domain.exception.SubscribeUnavailableException
import cyvatix.flights.search.ticket.domain.exception.UserNotLoggedInException

import io.reactivex.functions.Action

class UnsubscribeConditionsAction(private val interactor: TicketSubscribeInteractor) : Action {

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

/*
 * Rebuilds SearchParams from a stored subscription. The two model-based overloads take segments,
 * passengers and trip class from either a direction or a ticket subscription and pass them to the
 * list-based overload. That overload converts each segment back and adds the currency supplied by
 * the caller.
 */
package ru.cyvatix.api.subscriptions.objects

import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams

object SubscriptionApiConverter {

    fun getSearchParams(apiModel: ExtendedDirectionSubscriptionApiModel, currency: String): SearchParams {
        return getSearchParams(apiModel.segments, apiModel.passengers, apiModel.tripClass, currency)
    }

    fun getSearchParams(ticketSubscription: TicketSubscriptionApiModel, currency: String): SearchParams {
        return getSearchParams(
                ticketSubscription.directionSegments,
                ticketSubscription.passengers,
                ticketSubscription.tripClass,
                currency
        )
    }

    fun getSearchParams(segments: List<ServerSubscriptionSegmentModel>,
                        passengers: Passengers,
                        tripClass: String,
                        currency: String): SearchParams {
        // The converted segments carry type 2 or 1 only, never 0. The source is fixed to an empty
        // string rather than taken from the model.
        return SearchParams.Builder()
                .segments(segments.convertToSearchParamsSegments())
                .passengers(passengers)
                .tripClass(tripClass)
                .currency(currency)
                .source("")
                .build()
    }

}

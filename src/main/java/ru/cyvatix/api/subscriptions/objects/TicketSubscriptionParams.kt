/*
 * Builds the body sent to create a ticket subscription from the search parameters and the chosen
 * proposal. Every field is set once in the constructor, and Gson writes the private fields under
 * their own names or under the snake_case keys given.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

class TicketSubscriptionParams @JvmOverloads constructor(
        searchParams: SearchParams,
        proposal: Proposal,
        minPriceForDirection: Long? = null
) {
    private val adults: Int = searchParams.passengers.adults
    private val children: Int = searchParams.passengers.children
    private val infants: Int = searchParams.passengers.infants

    @SerializedName("trip_class")
    private val tripClass: String

    @SerializedName("direction_price")
    private var directionPrice: PriceApiModel? = null

    private val ticket: TicketSubscription
    val segments: List<ServerSubscriptionSegmentModel>

    var price: PriceApiModel

    init {

        this.tripClass = searchParams.tripClass
        // Direction price stays null when no minimum is passed, and @JvmOverloads lets Java
        // callers leave that argument out.
        if (minPriceForDirection != null) {
            this.directionPrice = PriceApiModel(minPriceForDirection, searchParams.host)
        }
        this.ticket = TicketSubscription(proposal)

        val segments = searchParams.segments
        this.segments = segments.convertToSubscriptionSegments()

        // The price pairs the proposal's pure price with the search host, the same host used for
        // the direction price.
        this.price = PriceApiModel(proposal.purePrice, searchParams.host)
    }
}

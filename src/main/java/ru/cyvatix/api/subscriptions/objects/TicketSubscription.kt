package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.`object`.Proposal

/**
 * The ticket of a ticket subscription as the subscriptions service takes it: its sign, its
 * validating carrier and its segments with their flights (as TicketSubscriptionApiModel gives
 * them back).
 */
class TicketSubscription(proposal: Proposal) {

    @SerializedName("sign")
    private val sign: String = proposal.sign.orEmpty()

    @SerializedName("validating_carrier")
    private val validatingCarrier: String = proposal.validatingCarrier

    @SerializedName("segments")
    private val segments: List<TicketSubscriptionSegment> = proposal.segments.map { TicketSubscriptionSegment(it) }
}

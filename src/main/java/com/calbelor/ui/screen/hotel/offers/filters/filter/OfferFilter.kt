package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * One on/off filter of the hotel's room list. A disabled filter lets every offer through.
 */
abstract class OfferFilter {

    private var enabled = false

    private val changes: PublishRelay<OfferFilter> = PublishRelay.create()

    fun isEnabled(): Boolean = enabled

    /** Flips the state; observers of [observe] get this filter after the change. */
    fun toggle() {
        enabled = !enabled
        changes.accept(this)
    }

    fun observe(): Observable<OfferFilter> = changes

    /** Whether the offer passes this filter while it is enabled. */
    abstract fun matches(proposal: Proposal): Boolean
}

/** Offers with this meal or a richer one. */
class OfferMealsFilter(val meal: Proposal.MealType) : OfferFilter() {
    override fun matches(proposal: Proposal): Boolean =
        (proposal.options.mealType?.rank ?: Proposal.MealType.NONE.rank) >= meal.rank
}

/** Offers that can be cancelled free of charge. */
class OfferRefundableFilter : OfferFilter() {
    override fun matches(proposal: Proposal): Boolean = proposal.options.refundable
}

/** Offers paid at booking. */
class OfferPaymentNowFilter : OfferFilter() {
    override fun matches(proposal: Proposal): Boolean = proposal.options.payNow
}

/** Offers paid at the hotel. */
class OfferPaymentAtHotelFilter : OfferFilter() {
    override fun matches(proposal: Proposal): Boolean = proposal.options.payLater
}

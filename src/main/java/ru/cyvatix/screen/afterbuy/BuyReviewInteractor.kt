/*
 * Finds the proposal and search params for a ticket sign. It looks first in the current search
 * results and the params repository, then falls back to the tickets saved in the favorites
 * database. Results are cached in two mutable fields, so once both are set, later calls do nothing
 * whatever sign they get.
 */
package ru.cyvatix.screen.afterbuy

import android.app.Application

import cyvatix.common.preferences.AppPreferences

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.bookings.BookingsRepository
import ru.cyvatix.repositories.review.BuyReviewRepository
import ru.cyvatix.repositories.review.CalendarRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

import timber.log.Timber

class BuyReviewInteractor(
    application: Application,
    val appPreferences: AppPreferences,
    val blockingPlacesRepository: BlockingPlacesRepository,
    bookingsRepository: BookingsRepository,
    buyReviewRepository: BuyReviewRepository,
    calendarRepository: CalendarRepository,
    deviceDataProvider: DeviceDataProvider,
    val favoritesDB: SubscriptionsDBHandler,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
) {
    var proposal: Proposal? = null
    var searchParams: SearchParams? = null

    fun findProposalAndSearchParams(sign: String) {
        // The early return needs both values. If only one is cached, the lookup runs again and
        // overwrites both.
        if (proposal != null && searchParams != null) return

        try {
            // first throws NoSuchElementException when no proposal has this sign, and that is
            // caught below. A null searchData or proposal list gives null without throwing.
            proposal = searchDataRepository.searchData?.proposals?.first { it.sign == sign }
            searchParams = searchParamsRepository.get()
        } catch (e: Exception) {
            Timber.v(e, "Proposal not found or search data not available")
            // Clearing both after any failure makes the fallback below run from a known state.
            proposal = null
            searchParams = null
        }

        // If no favorite matches, both fields end up null, even a proposal that was already found
        // in the search data.
        if (proposal == null || searchParams == null) {
            val subscription = favoritesDB.allTickets
                ?.firstOrNull { (it?.let { ticket -> ticket.proposal.sign }) == sign }

            proposal = subscription?.proposal
            searchParams = subscription?.searchParams
        }
    }
}

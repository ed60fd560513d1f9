package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable

/**
 * The params the search form edits. Opened without initial params, the form edits the stored
 * search params and every change is saved at once (shouldSaveAllChanges); opened with params, it
 * edits a copy of them. Each change is published on dataRelay.
 */
class SearchFormDataInteractor(
    initialSearchParams: SearchParams?,
    val searchPreferences: SearchPreferences,
    val profilePreferences: ProfilePreferences,
) {

    val shouldSaveAllChanges: Boolean = initialSearchParams == null

    val dataRelay: PublishRelay<SearchParams> = PublishRelay.create()

    /** Subscriptions that keep the params in step with the stored ones while the form is shown. */
    val disposables = CompositeDisposable()

    var searchParams: SearchParams = initialSearchParams ?: searchPreferences.searchParams.get()
        set(value) {
            field = value
            dataRelay.accept(value)
        }

    fun updateData(calendarData: CalendarData) = update(searchParams.copy(calendarData = calendarData))

    fun updateData(destinationData: DestinationData) = update(searchParams.copy(destinationData = destinationData))

    fun updateData(guestsData: GuestsData) = update(searchParams.copy(guestsData = guestsData))

    /** The dates currently chosen. */
    fun getDateRange(): CalendarData = searchParams.calendarData

    private fun update(newParams: SearchParams) {
        val stamped = newParams.copy(lastUpdateTimestamp = System.currentTimeMillis())
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(stamped)
        }
        searchParams = stamped
    }
}

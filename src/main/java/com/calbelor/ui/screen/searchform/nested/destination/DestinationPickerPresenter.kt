/*
 * Runs a destination search screen: while the query is empty it shows stored history plus nearby
 * cities, and for a non-blank query it asks the API for autocomplete results and turns them into
 * view models. attachView registers three streams with subscribeUntilDetach: default content,
 * autocomplete results and user actions. Choosing an item saves it to history and routes to the
 * calendar with the form's current date range. API calls and history reads run on the io
 * scheduler, and results reach the view on the ui scheduler.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.analytics.app.AppEvent
import com.calbelor.api.CalbelorApi
import com.calbelor.api.error.ApiRequestError
import com.calbelor.api.model.AutocompleteResponse
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.sdk.kotlin.isAirport
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import ru.cyvatix.core.R
import timber.log.Timber
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

class DestinationPickerPresenter(
    private val appAnalyticsInteractor: AppAnalyticsInteractor,
    private val buildInfo: BuildInfo,
    private val destinationHistoryStorage: DestinationHistoryStorage,
    private val calbelorApi: CalbelorApi,
    private val nearestLocationsProvider: NearestLocationsProvider,
    private val rxSchedulers: RxSchedulers,
    private val searchFormDataInteractor: SearchFormDataInteractor,
    private val searchFormRouter: SearchFormRouter,
    private val stringProvider: StringProvider,
) : BasePresenter<DestinationPickerView>() {

    override fun attachView(view: DestinationPickerView) {
        super.attachView(view)

        // History and nearest locations are shown while the query is empty
        val defaultContent = Observables
            .combineLatest(
                destinationHistoryStorage.observeHistory()
                    .map { history ->
                        DestinationPickerViewModel.DefaultContent(
                            history = history,
                            locations = nearestLocationsProvider.nearestLocations?.map(DestinationData::City) ?: emptyList()
                        )
                    }
                    .subscribeOn(rxSchedulers.io()),
                view.queryObservable()
                    .filter { it.isEmpty() }
                    .startWith(""),
                { content, _ -> content }
            )
            .observeOn(rxSchedulers.ui())

        // Nothing is emitted until history has emitted once. startWith("") lets the query side
        // count at once, and each later empty query sends the last history content again, for
        // example after the user deletes the text. Nearest locations are read only when history
        // emits, and a null list there shows as empty.
        subscribeUntilDetach(defaultContent, view::bindTo) { throwable ->
            Timber.w(throwable)
        }

        // Blank queries such as "  " never call the API. switchMapSingle drops a pending request
        // when a newer query arrives, so only the latest query's result is shown. Failures,
        // including the timeout, become an Error model through onErrorReturn, so one failed
        // request does not end the stream.
        val autoComplete = view.queryObservable()
            .filter(String::isNotBlank)
            .switchMapSingle { query ->
                calbelorApi.autocomplete(query, buildInfo.hotelsSearchMode?.engine)
                    .timeout(REQUEST_TIMEOUT, MILLISECONDS, rxSchedulers.computation())
                    .doOnSuccess {
                        appAnalyticsInteractor.logSentryInfo { "Received autocomplete response: $it, query: \"$query\"" }
                    }
                    .map { response -> toAutoCompleteViewModel(response) }
                    .doOnError { throwable ->
                        Timber.w(throwable)
                    }
                    .onErrorReturn { throwable -> toErrorViewModel(throwable) }
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .doOnSubscribe { view.showProgress() }
                    .doAfterTerminate { view.hideProgress() }
            }
            .observeOn(rxSchedulers.ui())

        // Failed requests are already turned into view models, so this handler only sees errors
        // from outside the request itself.
        subscribeUntilDetach(autoComplete, view::showAutoComplete) { throwable ->
            Timber.w(throwable)
        }

        subscribeUntilDetach(view.actionObservable(), ::handleAction)
    }

    private fun toAutoCompleteViewModel(response: AutocompleteResponse): DestinationPickerViewModel {
        // Empty is used only when all three lists are empty. A response that has only POIs still
        // gets a content model.
        if (response.cities.isEmpty() && response.hotels.isEmpty() && response.pois.isEmpty()) {
            return DestinationPickerViewModel.Empty
        }

        // POIs are split in two. For pois [A (airport), B], airports is [A] and pois is [B]. The
        // list minus removes every element equal to an airport.
        val airports = response.pois.filter { it.isAirport }
        return DestinationPickerViewModel.AutoCompleteContent(
            cities = response.cities.map(DestinationData::City),
            hotels = response.hotels.map(DestinationData::Hotel),
            airports = airports.map(DestinationData::Poi),
            pois = (response.pois - airports).map(DestinationData::Poi)
        )
    }

    /**
     * Only an ApiRequestError of kind NETWORK gets the connection message. Any other throwable,
     * including the TimeoutException from the request timeout, gets the server error message.
     */
    private fun toErrorViewModel(throwable: Throwable): DestinationPickerViewModel =
        DestinationPickerViewModel.Error(
            reason = if ((throwable as? ApiRequestError)?.kind == ApiRequestError.Kind.NETWORK) {
                stringProvider.getString(R.string.hl_check_connection)
            } else {
                stringProvider.getString(R.string.hl_error_message_server)
            }
        )

    /**
     * Each view action is handled on the thread where actionObservable emits, with no scheduler
     * switch.
     */
    private fun handleAction(action: ViewAction) {
        when (action) {
            is ViewAction.DestinationClicked -> {
                appAnalyticsInteractor.logSentryInfo { "Clicked item: ${action.data}" }

                // The picker closes at once, so the write is not tied to this view.
                destinationHistoryStorage.addItem(action.data)
                    .subscribeOn(rxSchedulers.io())
                    .subscribe({}, { Timber.w(it) })
                // The date range is read at click time, so the calendar opens with whatever range
                // the form holds at that moment.
                searchFormRouter.openCalendar(
                    destination = action.data,
                    initialDateRange = searchFormDataInteractor.getDateRange()
                )

                appAnalyticsInteractor.logEvent(AppEvent.SearchFormDestChosen)
            }
            // The user's location is searched around, like a picked item, but kept out of history.
            is ViewAction.UserLocationClicked -> {
                // Without coordinates the click does nothing: no route is opened.
                val coordinates = action.coordinates ?: return
                searchFormRouter.openCalendar(
                    destination = DestinationData.MapPoint(DestinationType.USER_LOCATION, coordinates),
                    initialDateRange = searchFormDataInteractor.getDateRange()
                )
            }
            // The picker gives way to the map, whose point becomes the destination.
            is ViewAction.MapPointClicked -> {
                searchFormRouter.router.back()
                searchFormRouter.openMapPointPicker()
            }
            is ViewAction.ClearButtonClicked -> {
                // Clearing the query is only logged here. No routing or storage work follows.
                appAnalyticsInteractor.logSentryInfo { "Clicked clear query button" }

                appAnalyticsInteractor.logEvent(AppEvent.SearchFormDestQueryClosed)
            }
        }
    }

    private companion object {

        /**
         * 10 seconds becomes 10000, which matches the MILLISECONDS unit passed to timeout.
         */
        private val REQUEST_TIMEOUT = SECONDS.toMillis(10L)
    }
}

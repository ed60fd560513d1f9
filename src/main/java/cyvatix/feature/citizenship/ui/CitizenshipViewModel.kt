/*
 * Drives the citizenship picker: on creation it loads the available citizenships, reruns searches
 * as the user types, and saves a chosen item before leaving. The initial load and each search push
 * Loading and then a CitizenshipsLoaded list into one relay, so state shows whichever result
 * arrived last. Actions enter through handleAction, and load and search failures surface through
 * errorEvent.
 */
package cyvatix.feature.citizenship.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.common.util.SingleEventObservable
import cyvatix.feature.citizenship.ui.CitizenshipViewAction.CloseClicked
import cyvatix.feature.citizenship.ui.CitizenshipViewAction.InputChanged
import cyvatix.feature.citizenship.ui.CitizenshipViewAction.ItemClicked
import cyvatix.feature.citizenship.ui.CitizenshipViewState.CitizenshipsLoaded
import cyvatix.feature.citizenship.ui.CitizenshipViewState.Loading
import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.citizenship.domain.usecase.GetAvailableCitizenshipsUseCase
import cyvatix.shared.citizenship.domain.usecase.SearchCitizenshipUseCase
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CitizenshipViewModel(
    private val getCitizenships: GetAvailableCitizenshipsUseCase,
    private val updateCitizenship: UpdateUserProfileCitizenshipUseCase,
    private val searchCitizenship: SearchCitizenshipUseCase,
    private val router: CitizenshipRouter,
) : ViewModel() {

    /**
     * Subscribed in init, before any action can arrive, so typed text is not lost.
     */
    private val searchInput = PublishRelay.create<String>()
    val errorEvent = SingleEventObservable<Unit>()
    /**
     * Replays its latest state to each new subscriber, so a view that resubscribes gets the
     * current list.
     */
    private val stateRelay = BehaviorRelay.create<CitizenshipViewState>()

    val state: Observable<CitizenshipViewState> = stateRelay.hide()

    init {
        // Waits until typing pauses for 300 ms and skips a query equal to the previous one.
        // switchMapMaybe drops an unfinished search once newer input arrives, so stale results
        // never overwrite newer ones. A failed search reports an error event and later input
        // still triggers searches.
        searchInput.debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .doOnNext { stateRelay.accept(Loading) }
            .switchMapMaybe { input ->
                searchCitizenship(input)
                    .doOnError { errorEvent.onNext(Unit) }
                    .toMaybe()
                    .onErrorComplete()
            }
            .map(::createViewState)
            .subscribeBy(
                onNext = { state ->
                    stateRelay.accept(state)
                },
                onError = {
                    errorEvent.onNext(Unit)
                },
            )
            .addTo(compositeDisposable)

        // Unfiltered initial load, with Loading sent on subscribe. Neither chain here calls
        // observeOn, so states arrive on whatever thread debounce or the use cases emit on.
        getCitizenships()
            .doOnSubscribe { stateRelay.accept(Loading) }
            .map(::createViewState)
            .subscribeBy(
                onSuccess = { state ->
                    stateRelay.accept(state)
                },
                onError = {
                    errorEvent.onNext(Unit)
                },
            )
            .addTo(compositeDisposable)
    }

    /**
     * Keeps the list order, and an empty list still yields CitizenshipsLoaded with no items.
     */
    private fun createViewState(citizenships: List<Citizenship>): CitizenshipsLoaded = CitizenshipsLoaded(
        items = citizenships.map(::CitizenshipItem),
    )

    fun handleAction(action: CitizenshipViewAction) {
        // ItemClicked shows Loading, saves the item, then goes back on the main thread.
        // onErrorComplete turns a failed save into completion, so the screen closes either way and
        // no error event is sent.
        when (action) {
            is CloseClicked -> router.back()
            is ItemClicked -> updateCitizenship(action.item)
                .doOnSubscribe { stateRelay.accept(Loading) }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribeBy(
                    onComplete = {
                        router.back()
                    },
                )
                .addTo(compositeDisposable)
            is InputChanged -> {
                // Relays reject null, so null text becomes an empty string. Typing "g" then "ge"
                // within 300 ms searches only "ge".
                val inputText = action.text.orEmpty()
                searchInput.accept(inputText)
            }
        }
    }
}

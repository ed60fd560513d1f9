/*
 * Handles a tap on the hotels suggestion: it turns the suggestion off, shows a hotel tooltip for a
 * few seconds, and starts a hotels search for the trip's destination, opening the hotels screen
 * once that search reports a live state. Two independent Rx chains run, and both are held by the
 * presenter's disposables, so disposing those ends them. The suggestion card is hidden right away,
 * before either chain finishes.
 */
package ru.cyvatix.screen.searching

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.sdk.model.Search
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion

internal class HotelsSuggestionClickListener(
    private val fragment: SearchingFragment,
    suggestion: WaitingSuggestion.Hotels
) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter: SearchingPresenter = fragment.presenter as SearchingPresenter
        presenter.searchingInteractor.disableHotelsSuggestion()
        // Timeline: the tooltip appears 1 s after the tap on the main thread, and the hide runs 3
        // s later, so the tooltip stays up for about 3 s.
        Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { presenter.view.showNeedHotelTooltip() }
            .delay(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { presenter.view.hideNeedHotelTooltip() }
            )
            .addTo(presenter.disposables)
        val searchingInteractor = presenter.searchingInteractor
        val params = searchingInteractor.searchParamsRepository.get()
        val segments = params.segments
        // Hotels search needs both the outbound and the return segment
        val hotelsSearching: Completable = if (segments.isEmpty()) {
            // With no segments the chain never completes, so the hotels screen never opens; the
            // subscription lasts until disposal.
            Completable.never()
        } else {
            val segmentDeparture = segments[0]
            if (segments.size > 1) {
                val segmentReturn = segments[1]
                // The hotel city is the outbound segment's destination, and the resolved place is
                // stored on the interactor before the search starts.
                searchingInteractor.placesRepository.getPlaceForIata(segmentDeparture.destination)
                    .doOnSuccess { searchingInteractor.hotelsPlace = it }
                    .flatMapObservable {
                        searchingInteractor.searchHotels(it, segmentDeparture, segmentReturn, params)
                    }
                    // Any state but a cancelled or failed one means the search has started.
                    .filter { it !is Search.Canceled && it !is Search.Error }
                    .firstElement()
                    .ignoreElement()
            } else {
                Completable.never()
            }
        }
        // Lookup and search run on the io scheduler and the result lands on the main thread; an
        // error only prints its stack trace, so the screen stays as it is.
        val disposable = hotelsSearching
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { presenter.view.openHotels() }
            )
        presenter.disposables.add(disposable)
        presenter.view.dismissSuggestions()
    }

}

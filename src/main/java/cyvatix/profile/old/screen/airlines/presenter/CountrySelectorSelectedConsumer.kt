/*
 * Handles a country chosen in the country selector. Inside accept it records the choice in stats
 * preferences, posts an AirportSelectedEvent on the bus, starts saving the place to history in the
 * background and closes all overlays, in that order. Because the history save is asynchronous,
 * overlays close before it finishes. Its disposable is added to the presenter's disposables, so it
 * is tracked there, and failures go to the shared logging error consumer.
 */
package cyvatix.profile.old.screen.airlines.presenter

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.screen.airportselector.autocompleteairport.interactor.SelectAirportInteractor.SaveCityToHistoryWithoutCacheCallable
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorNoOpAction
import ru.cyvatix.screen.airportselector.countryselector.CountrySelectorPresenter
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent

class CountrySelectorSelectedConsumer(
        private val presenter: CountrySelectorPresenter)
    : Consumer<PlaceAutocompleteItem> {

    override fun accept(countryAutocompleteItem: PlaceAutocompleteItem) {
        // The stored selected country is presenter.countryCode, not a value read from the item;
        // apply() commits the edit asynchronously.
        presenter.statsPrefsRepository.prefs.edit()
            .putString("selected_country", presenter.countryCode)
            .putString("destination_source", "country")
            .apply()

        presenter.eventBus.post(
            AirportSelectedEvent.Builder().apply {
                airportPickerType = 301
                requestCode = presenter.requestCode
                airportSource = "country"
                placeData = countryAutocompleteItem
            }.build())

        presenter.disposables.add(
            presenter.selectAirportInteractor.run {
                // The callable runs on an io thread and is observed on the main thread; successful
                // completion triggers only the no-op action.
                SaveCityToHistoryWithoutCacheCallable(
                    this,
                    countryAutocompleteItem)
            }

            .run { CompletableFromCallable(this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(CountrySelectorNoOpAction,
                       AirlinesPresenterErrorConsumer))

        // Overlays are closed right after the save is started, without waiting for it.
        presenter.countrySelectorRouter.apply {
            appRouter.closeAllOverlays()
        }

    }

}

/*
 * Bridges event-bus traffic for the country selector screen. It registers on the bus while a view
 * is attached and unregisters before the base detach, so the Subscribe methods fire only in that
 * window. A city click resolves the city's IATA code to a place off the main thread and posts the
 * place back on the bus. The empty-view button navigates back and posts an event to close the
 * airport selection screen.
 */
package ru.cyvatix.screen.airportselector.countryselector

import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.BusProvider
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.CityClickedEvent
import ru.cyvatix.ottoevents.CloseSelectAirportScreenEvent
import ru.cyvatix.ottoevents.EmptyViewButtonClickedEvent
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.airportselector.autocompleteairport.interactor.SelectAirportInteractor
import ru.cyvatix.screen.airportselector.countryselector.view.CountrySelectorMvpView

open class CountrySelectorPresenter(
     val countrySelectorInteractor: CountrySelectorInteractor,
     val countrySelectorRouter: CountrySelectorRouter,
     val selectAirportInteractor: SelectAirportInteractor,
     val statsPrefsRepository: StatsPrefsRepository,
     val eventBus: BusProvider
) : BasePresenter<CountrySelectorMvpView>() {
     var requestCode: String? = null
     var countryCode: String? = null

    override fun attachView(view: CountrySelectorMvpView) {
        super.attachView(view)

        eventBus.register(this)
    }

    override fun detachView(retainInstance: Boolean) {
        eventBus.unregister(this)
        super.detachView(retainInstance)
    }

    @Subscribe
    fun onCityClickedEvent(cityClickedEvent: CityClickedEvent) {
        val iata = cityClickedEvent.iata
        // The lookup runs on the io scheduler and the result is posted on the main thread. The
        // subscription is handed to manageSubscription.
        manageSubscription(
            selectAirportInteractor.historySearchRepository.placesRepository.getPlaceByCityIataInSearchable(iata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ place -> eventBus.post(place) }, { })
        )
    }

    @Subscribe
    fun onEmptyViewButtonClickedEvent(event: EmptyViewButtonClickedEvent) {
        // The navigation happens first, then the close event is posted.
        countrySelectorRouter.goBack()
        eventBus.post(CloseSelectAirportScreenEvent())
    }
}

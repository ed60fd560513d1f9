/*
 * Drives the POI zone picker screen. On attach it pushes the zone titles and the current selection
 * to the view. A select action updates the interactor's selected title, then the screen navigates
 * back. Both subscriptions go through subscribeUntilDetach, and the state work is subscribed on io
 * and delivered on ui.
 */
package com.calbelor.ui.screen.map.poizone.selector

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.api.model.PoiZone
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class PoiZoneSelectorPresenter(
    private val router: AppRouter,
    private val rxSchedulers: RxSchedulers,
    private val interactor: PoiZoneSelectorInteractor
) : BasePresenter<PoiZoneSelectorContract.View>() {

    override fun attachView(view: PoiZoneSelectorContract.View) {
        super.attachView(view)
        bindState(view)
        bindInput(view)
    }

    private fun bindState(view: PoiZoneSelectorContract.View) {
        // This emits only after the zone list arrives, so an empty or failed load leaves the view
        // unbound. Each later title change emits again, paired with the last list.
        subscribeUntilDetach(
            Observable.combineLatest(
                interactor.poiZones.toObservable(),
                interactor.selectedPoiZoneStream.distinctUntilChanged(),
                BiFunction { allPoiZones: List<PoiZone>, selectedPoiZoneTitle: String ->
                    PoiZoneSelectorContract.ViewModel(allPoiZones.map(PoiZone::title), selectedPoiZoneTitle)
                }
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            view::bindTo,
            Timber::w
        )
    }

    private fun bindInput(view: PoiZoneSelectorContract.View) {
        subscribeUntilDetach(
            view.viewActions(),
            { action ->
                when (action) {
                    is PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect -> {
                        // Writing to the shared relay makes the choice visible to selectedPoiZone
                        // subscribers. distinctUntilChanged drops a repeated pick of the same
                        // title.
                        interactor.selectedPoiZoneStream.accept(action.poiZone)
                        router.back()
                    }
                }
            },
            Timber::w
        )
    }
}

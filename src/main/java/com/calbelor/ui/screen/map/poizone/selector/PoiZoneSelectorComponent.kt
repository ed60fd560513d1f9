package com.calbelor.ui.screen.map.poizone.selector

import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Component of the POI zone selector sheet (DaggerPoiZoneSelectorComponent); the map screen that
 * opens it hands in its interactor, so both see one selection.
 */
interface PoiZoneSelectorComponent {
    fun presenter(): PoiZoneSelectorPresenter

    interface Factory {
        fun create(
            appRouter: AppRouter,
            interactor: PoiZoneSelectorInteractor,
            rxSchedulers: RxSchedulers
        ): PoiZoneSelectorComponent
    }
}

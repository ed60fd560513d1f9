/*
 * Holds the dependencies the combiner reads and wires the streams that publish rebuilt result rows
 * into itemsRelay. Nothing is emitted until startObserving runs, and its subscriptions are kept
 * through keepUntilDestroy. The list is rebuilt on each new filtered-and-sorted hotel list and on
 * each recalculateItemsTrigger signal. Favorites size changes and currency, total-price or
 * unit-system changes feed that trigger.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers

class ResultsListInteractor(
    val deviceInfo: DeviceInfo,
    val filtersRepository: FiltersRepository,
    val favoritesRepository: FavoritesRepository,
    val rxSchedulers: RxSchedulers,
    val profilePreferences: ProfilePreferences,
    val processor: ResultsProcessor,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A PublishRelay holds no current value, so signals sent before startObserving subscribes are
     * lost.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()

    val itemsRelay = PublishRelay.create<List<Any>>()

    /**
     * Rebuilds the items whenever the filtered and sorted hotels change or a rebuild is asked for:
     * favorites and the price display settings ask for one. Kept until resetCompositeDisposable.
     */
    fun startObserving() {
        // startWith(Unit) lets combineLatest emit as soon as the first hotel list arrives. Without
        // it, no rows appear until some trigger fires.
        Observable.combineLatest(
            filtersRepository.filteredAndSortedHotelsStream,
            recalculateItemsTrigger.startWith(Unit),
            ResultsListCombiner<List<GodHotel>, Unit, List<Any>>(this)
        )
            .subscribeOn(rxSchedulers.computation())
            .subscribeBy(onNext = ItemsRelayAccept(itemsRelay), onError = ItemsErrorLogger)
            .keepUntilDestroy()

        // skip(1) ignores the first emitted size, so only later changes force a rebuild.
        favoritesRepository.observeSizeChanges()
            .skip(1)
            .map { Unit }
            .subscribeBy(onNext = FavoritesChangeRelayAccept(recalculateItemsTrigger), onError = FavoritesErrorLogger)
            .keepUntilDestroy()

        // Each setting drops its first emission with skip(1), so only real changes trigger a
        // rebuild, and any one of them is enough.
        Observable.merge(
            profilePreferences.currency.asObservable().skip(1).map { Unit },
            profilePreferences.totalPricePerNight.asObservable().skip(1).map { Unit },
            profilePreferences.unitSystem.asObservable().skip(1).map { Unit }
        )
            .subscribeBy(onNext = PriceSettingsChangeRelayAccept(recalculateItemsTrigger), onError = PriceSettingsErrorLogger)
            .keepUntilDestroy()
    }
}

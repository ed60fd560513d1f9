package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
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
     * Emitting Unit asks for the items to be rebuilt. PublishRelay keeps no last value, so late
     * subscribers miss earlier triggers.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()

    /**
     * Carries each rebuilt item list.
     */
    val itemsRelay = PublishRelay.create<List<Any>>()
}

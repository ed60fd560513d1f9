/*
 * Backs the hotel offers filter sheet. On attach it merges three model streams and binds each one
 * to the view on the UI scheduler. It also turns view actions into changes on the interactor's
 * sort, filters, global-filter flag and analytics fields. Filter state lives in the interactor,
 * and the presenter only reads it back through the interactor's streams and lookup maps. A flag
 * set by any action other than Done lets detachView send at most one filters-closed analytics
 * event per attach.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter

import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferMealsFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import timber.log.Timber

class OffersFilterPresenter(
    private val interactor: OffersFilterInteractor,
    private val appRouter: AppRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<OffersFilterContract.View>() {

    /**
     * Set by every action except Done, including one that toggles a filter straight back.
     * detachView reads it and clears it.
     */
    private var isFiltersChanged = false

    override fun attachView(view: OffersFilterContract.View) {
        super.attachView(view)

        // The three sources are interleaved as they emit. combineLatest emits nothing until each
        // of its four inputs has emitted once, so the view can receive availability and counts
        // before any filter data. Meals and payment emissions only trigger a rebuild from
        // interactor state, because their values are ignored. distinctUntilChanged keeps a
        // repeated sort type from rebuilding the group model.
        subscribeUntilDetach(
            Observable.merge<OffersFilterViewModel>(
                Observable.just(
                    OffersFilterViewModel.OffersFiltersAvailability(interactor.isGlobalFiltersAvailable)
                ),
                // combine filter items to one OffersFilterData
                Observables.combineLatest(
                    interactor.firstImmediate(interactor.offersInteractor.disableGlobalFilters.stream)
                        .doOnNext { interactor.onGlobalFiltersDisabledChanged(it) },
                    interactor.firstImmediate(interactor.offersInteractor.groupSort.sortTypeStream)
                        .distinctUntilChanged()
                        .doOnNext { interactor.onGroupSortChanged(it) }
                        .map { interactor.groupSortViewModel(it) },
                    interactor.firstImmediate(
                        Observable.merge(
                            interactor.mealsFilters.observe(),
                            interactor.paymentFilters.observe()
                        )
                    )
                        .map { interactor.mealsPaymentFiltersViewModel() },
                    interactor.bedTypeFilters.observe()
                        .map { interactor.bedTypeFilterViewModel() }
                ) { disableGlobalFiltersEnabled, groupSortViewModel, filtersViewModel, bedTypeFilterViewModel ->
                    OffersFilterViewModel.OffersFilterData(
                        disableGlobalFiltersEnabled,
                        groupSortViewModel,
                        filtersViewModel,
                        bedTypeFilterViewModel
                    )
                },
                // combine offer counts to one OffersFilterResult
                Observables.combineLatest(
                    interactor.hotelOffersRepository.hotelDataWithAllOffers,
                    interactor.offersInteractor.filteredOffersStream
                ) { hotelData, filteredOffers ->
                    OffersFilterViewModel.OffersFilterResult(hotelData.offers.size, filteredOffers.size)
                }
            )
            .observeOn(rxSchedulers.ui()),
            onNext = { model: OffersFilterViewModel ->
                view.bindTo(model)
            }
        )

        // This handler never binds to the view itself. It only changes interactor state or closes
        // the sheet.
        subscribeUntilDetach(
            view.screenActions(),
            onNext = { action ->
                if (action !is OffersFilterUiAction.OnDoneClick) {
                    isFiltersChanged = true
                }
                when (action) {
                    is OffersFilterUiAction.OnDoneClick -> appRouter.closeModalBottomSheet()
                    is OffersFilterUiAction.OnToggleGroupItem -> {
                        // Keys arrive as strings and are parsed with toInt. toInt throws on a
                        // non-numeric key and getValue throws when the map has no entry, so view
                        // keys must match the interactor maps' Int keys.
                        interactor.groupsByKey.getValue(action.key.toInt()).let {
                            interactor.offersInteractor.groupSort.type = it
                        }
                    }
                    is OffersFilterUiAction.OnToggleFilterItem -> {
                        // The toggle runs before the analytics write, so isEnabled() below reports
                        // the new state. For example, a pay-later filter that was off is recorded
                        // as true. The meals filter records its meal instead of a flag, and any
                        // other filter type falls through the when without analytics.
                        interactor.mealsPaymentFiltersByKey.getValue(action.key.toInt()).run {
                            toggle()
                            when (this) {
                                is OfferMealsFilter -> {
                                    interactor.hotelAnalyticsData.offersFilterFood.setData(meal)
                                }
                                is OfferPaymentAtHotelFilter -> {
                                    interactor.hotelAnalyticsData.offersFilterPayLater.set(
                                        isEnabled()
                                    )
                                }
                                is OfferPaymentNowFilter -> {
                                    interactor.hotelAnalyticsData.offersFilterPayNow.set(
                                        isEnabled()
                                    )
                                }
                                is OfferRefundableFilter -> {
                                    interactor.hotelAnalyticsData.offersFilterCancellation.set(
                                        isEnabled()
                                    )
                                }
                            }

                        }
                    }
                    is OffersFilterUiAction.OnToggleBedTypeFilterItem -> {
                        // Same toggle-then-record order. Only the double and twin bed filters
                        // write analytics; other bed types are just toggled.
                        interactor.bedTypeFiltersByKey.getValue(action.key.toInt()).run {
                            toggle()
                            // analytics set double beds and twin beds
                            when (this) {
                                is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed -> {
                                    interactor.hotelAnalyticsData.offersFilterBedTypeDouble.set(
                                        isEnabled()
                                    )
                                }
                                is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds -> {
                                    interactor.hotelAnalyticsData.offersFilterBedTypeTwin.set(
                                        isEnabled()
                                    )
                                }
                            }
                        }

                    }
                    is OffersFilterUiAction.OnCheckedGlobalFiltersDisable -> {
                        // Only assigns the value. Any change that reaches
                        // disableGlobalFilters.stream runs onGlobalFiltersDisabledChanged in the
                        // subscription above.
                        interactor.offersInteractor.disableGlobalFilters.value = action.checked
                    }
                }
            },
            onError = { error ->
                Timber.w(error)
            }
        )
    }

    override fun detachView() {
        super.detachView()

        // Sends the event only if some filter action happened since attach. Resetting the flag
        // makes the next attach start unchanged.
        if (isFiltersChanged) {
            interactor.hotelAnalytics.sendEvent(
                HotelAnalyticsEvent.OnOffersFiltersClosed
            )
            isFiltersChanged = false
        }
    }
}

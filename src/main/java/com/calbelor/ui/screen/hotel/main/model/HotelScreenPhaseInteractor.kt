/*
 * Converts the repository's hotel-info stream into a stream of screen phases. It maps each
 * HotelInfo to a PhaseModel and pushes it into a relay that holds the latest phase. The
 * subscription starts as soon as the interactor is constructed.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HotelScreenPhaseInteractor(
    val hotelInfoRepository: HotelInfoRepository
) {
    /**
     * The relay replays its latest phase to each new subscriber and emits nothing until the first
     * one arrives.
     */
    val phaseModel = BehaviorRelay.create<PhaseModel>()
    /**
     * The value is assigned during init through observePhaseModel, before any outside code can
     * read it.
     */
    lateinit var disposable: Disposable

    init {
        observePhaseModel()
    }

    fun observePhaseModel() {
        // An error is logged as a warning and ends this subscription. The relay keeps the last
        // phase it received.
        disposable = hotelInfoRepository.hotelInfo
            .map(::toPhaseModel)
            .subscribeBy(
                onError = Timber::w,
                onNext = phaseModel::accept
            )
    }

    /**
     * The when is used as an expression with no else branch, so the compiler requires these three
     * cases to cover HotelInfo.
     */
    private fun toPhaseModel(hotelInfo: HotelInfo): PhaseModel {
        return when (hotelInfo) {
            is HotelInfo.Initial ->
                PhaseModel.BasicContent
            is HotelInfo.Error ->
                PhaseModel.ErrorContent
            is HotelInfo.Full ->
                PhaseModel.FullContent
        }
    }
}

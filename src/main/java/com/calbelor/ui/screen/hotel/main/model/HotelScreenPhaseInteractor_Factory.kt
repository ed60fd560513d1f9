/*
 * A Dagger factory that builds a HotelScreenPhaseInteractor from a provided HotelInfoRepository.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import dagger.internal.Factory
import javax.inject.Provider

class HotelScreenPhaseInteractor_Factory(
    val hotelInfoRepositoryProvider: Provider<HotelInfoRepository>
) : Factory<HotelScreenPhaseInteractor> {

    /**
     * Each call builds a new interactor, which subscribes to the repository in its init.
     */
    override fun get(): HotelScreenPhaseInteractor {
        return HotelScreenPhaseInteractor(hotelInfoRepositoryProvider.get())
    }
}

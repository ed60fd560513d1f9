/*
 * Dispatches on classId to produce one of four objects. Id 0 builds the WeekendsApi service from
 * an OkHttpClient, id 1 builds a ShouldShowCitizenshipInfoUseCase, id 2 builds a
 * MealsPaymentFilterPresenter, and any other id builds an IsDirectFilterEnabledInteractor. The
 * NetworkModule constructor fixes id 0. The other constructor takes the id from its caller and
 * stores a second Provider in module, which every non-zero branch casts back and calls.
 * exploreOkHttpClientProvider supplies the first dependency for every id.
 */
package ru.cyvatix.di

import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.feature.citizenship.domain.usecase.ShouldShowCitizenshipInfoUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository

import com.calbelor.ui.screen.filters.mealspayment.MealsPaymentFilterContract
import com.calbelor.ui.screen.filters.mealspayment.MealsPaymentFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import ru.cyvatix.api.explore.weekends.WeekendsApi
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor

class NetworkModule_ProvideWeekendsServiceFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val exploreOkHttpClientProvider: Provider<*>
    @JvmField val module: Any

    /**
     * The caller must pair the id with providers of the types that branch casts to. A mismatch
     * surfaces as ClassCastException in get(), not here.
     */
    constructor(exploreOkHttpClientProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.exploreOkHttpClientProvider = exploreOkHttpClientProvider
        this.module = module
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                val exploreOkHttpClient = exploreOkHttpClientProvider.get() as OkHttpClient
                val service = WeekendsApi.getService(exploreOkHttpClient)
                // requireNonNull throws NullPointerException with this message if getService
                // returns null, so callers never receive a null service.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
            }
            1 -> {
                val citizenshipRepository = exploreOkHttpClientProvider.get() as CitizenshipRepository
                val citizenshipInfoRepository = (module as Provider<*>).get() as CitizenshipInfoRepository
                ShouldShowCitizenshipInfoUseCase(citizenshipRepository, citizenshipInfoRepository)
            }
            2 -> {
                val interactor = exploreOkHttpClientProvider.get() as MealsPaymentFilterContract.Interactor
                val rxSchedulers = (module as Provider<*>).get() as RxSchedulers
                MealsPaymentFilterPresenter(interactor, rxSchedulers)
            }
            else -> {
                val filtersRepository = exploreOkHttpClientProvider.get() as FiltersRepository
                val getFilterPresetsUseCase = (module as Provider<*>).get() as GetFilterPresetsUseCase
                IsDirectFilterEnabledInteractor(filtersRepository, getFilterPresetsUseCase)
            }
        }
    }

    constructor(module: NetworkModule, exploreOkHttpClientProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.exploreOkHttpClientProvider = exploreOkHttpClientProvider
    }
}

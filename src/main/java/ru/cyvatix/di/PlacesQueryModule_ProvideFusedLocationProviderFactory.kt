/*
 * Produces one of five objects depending on classId. Id 0 returns the FusedLocationProviderApi
 * held in LocationServices. Ids 1, 2 and 3, and any other id, each wrap the single object from the
 * module provider in InsurancesStatistics, CancelSearchUseCase, LegacyProposalMapper or
 * ResultsClusterer respectively. The PlacesQueryModule constructor fixes id 0. The second
 * constructor stores a Provider in module and takes the id from its caller.
 */
package ru.cyvatix.di

import cyvatix.flights.booking.assisted.insurance.statistics.InsurancesStatistics
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.usecase.interaction.CancelSearchUseCase
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyBaggageMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalMapper

import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationServices
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer
import com.ixdelia.utils.resources.ValueProvider

import dagger.internal.Factory

import javax.inject.Provider

class PlacesQueryModule_ProvideFusedLocationProviderFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val module: Any

    constructor(module: PlacesQueryModule) {
        classId = 0
        this.module = module
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                // Reads the static field on each call, so id 0 hands out whatever LocationServices
                // holds there and needs no injected dependency.
                val api: FusedLocationProviderApi = LocationServices.FusedLocationApi
                api
            }
            1 -> {
                // From here on, module must be a Provider. Only the two-argument constructor
                // stores one, so these branches are reached only through that constructor.
                val statistics = (module as Provider<*>).get() as AssistedBookingStatistics
                InsurancesStatistics(statistics)
            }
            2 -> {
                val searchRepository = (module as Provider<*>).get() as SearchRepository
                CancelSearchUseCase(searchRepository)
            }
            3 -> {
                val baggageMapper = (module as Provider<*>).get() as LegacyBaggageMapper
                LegacyProposalMapper(baggageMapper)
            }
            else -> {
                val valueProvider = (module as Provider<*>).get() as ValueProvider
                ResultsClusterer(valueProvider)
            }
        }
    }

    constructor(module: Provider<*>, classId: Int) {
        this.classId = classId
        this.module = module
    }
}

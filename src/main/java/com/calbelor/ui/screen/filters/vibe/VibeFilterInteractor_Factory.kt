/*
 * Builds one of five types chosen by position, casting the single provider's value to that type's
 * constructor argument; each get() call constructs a new instance.
 */
package com.calbelor.ui.screen.filters.vibe

import android.content.SharedPreferences

import cyvatix.common.gdprpolicy.data.datasource.PolicyDataSource
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import cyvatix.profile.findticket.domain.usecase.GetSupportRedirectCauseUseCase

import com.calbelor.core.filters.Filters

import dagger.internal.Factory

import javax.inject.Provider

// Shared factory: position selects which type is built from the provided dependency.
class VibeFilterInteractor_Factory(val filtersProvider: Provider<*>, val position: Int) : Factory<Any> {
    /**
     * Positions 0 to 3 each pick one type, and any other value builds PassengerPriceCalculator; if
     * the provided value is not the type that position expects, the cast throws
     * ClassCastException.
     */
    override fun get(): Any = when(position) {
        0 -> VibeFilterInteractor(filters = filtersProvider.get() as Filters)
        1 -> PolicyDataSource(filtersProvider.get() as SharedPreferences)
        2 -> HasFilterPresetsUseCase(filtersProvider.get() as GetFilterPresetsUseCase)
        3 -> GetSupportRedirectCauseUseCase(filtersProvider.get() as EventLogsRepository)
        else -> PassengerPriceCalculator(filtersProvider.get() as AppPreferences)
    }

    companion object {
        /**
         * Fixes position 2, so get() yields a HasFilterPresetsUseCase built over the provided use
         * case.
         */
        @JvmStatic
        fun createForFilterPresets(filtersProvider: Provider<GetFilterPresetsUseCase>): VibeFilterInteractor_Factory = VibeFilterInteractor_Factory(filtersProvider, 2)
    }
}

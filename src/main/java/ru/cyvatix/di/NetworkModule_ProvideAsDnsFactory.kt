/*
 * Serves three objects through one Factory chosen by classId: AsDns from a remote-config
 * repository, or one of two interactors built from two providers. The NetworkModule constructor
 * fixes the id at 0, while the two-provider constructor takes the id from its caller.
 */
package ru.cyvatix.di

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.agencies.picker.AgencyFiltersPickerInteractorV2
import com.calbelor.core.search.progress.SearchProgressBarInteractorImpl
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.AsDns
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.preferences.DevSettings

class NetworkModule_ProvideAsDnsFactory private constructor(
	val remoteConfigRepositoryProvider: Provider<*>,
	val module: Any,
	val classId: Int,
	@Suppress("UNUSED_PARAMETER") marker: Unit,
) : Factory<Any> {
	/**
	 * Ids other than 0 cast module to Provider, so they need the two-provider constructor. Id 1
	 * expects a FiltersRepository and DevSettings; any other id expects a SearchRepository and
	 * RxSchedulers.
	 */
	override fun get(): Any = when (classId) {
		0 -> AsDns(remoteConfigRepositoryProvider.get() as AsRemoteConfigRepository)
		1 -> {
			AgencyFiltersPickerInteractorV2(
				remoteConfigRepositoryProvider.get() as FiltersRepository,
				(module as Provider<*>).get() as DevSettings
			)
		}
		else -> SearchProgressBarInteractorImpl(
			remoteConfigRepositoryProvider.get() as SearchRepository,
			(module as Provider<*>).get() as RxSchedulers
		)
	}

	constructor(remoteConfigRepositoryProvider: Provider<*>, module: Provider<*>, classId: Int) : this(
		remoteConfigRepositoryProvider, module, classId, Unit
	)

	constructor(module: NetworkModule, remoteConfigRepositoryProvider: Provider<*>) : this(
		remoteConfigRepositoryProvider, module, 0, Unit
	)
}

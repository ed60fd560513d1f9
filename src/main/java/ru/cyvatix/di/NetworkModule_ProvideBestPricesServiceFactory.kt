/*
 * Serves two objects through one Factory picked by classId: the BestPricesService built over a
 * provided OkHttpClient, or an AircraftFiltersPickerInteractorV1 built from two providers. The
 * NetworkModule constructor fixes the id at 0, and the two-provider constructor fixes it at 1.
 */
package ru.cyvatix.di

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.aircrafts.picker.AircraftFiltersPickerInteractorV1
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.bestprices.BestPricesApi
import ru.cyvatix.api.bestprices.BestPricesService
import ru.cyvatix.source.DeviceDataProvider

class NetworkModule_ProvideBestPricesServiceFactory private constructor(
	val okHttpClientProvider: Provider<*>,
	val module: Any,
	val classId: Int,
) : Factory<Any> {

	/**
	 * Both branches cast the first provider's value: to OkHttpClient for id 0, and to
	 * FiltersRepository otherwise, with the DeviceDataProvider read from module.
	 */
	override fun get(): Any = when (classId) {
		0 -> {
			val service: BestPricesService = BestPricesApi.getService(okHttpClientProvider.get() as OkHttpClient)
			service
		}
		else -> {
			AircraftFiltersPickerInteractorV1(
				okHttpClientProvider.get() as FiltersRepository,
				(module as Provider<*>).get() as DeviceDataProvider
			)
		}
	}

	constructor(
		okHttpClientProvider: Provider<*>,
		module: Provider<*>,
	) : this(okHttpClientProvider, module, 1)

	constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(
		okHttpClientProvider, module, 0
	)
}

package cyvatix.common.browser

import cyvatix.common.browser.di.BrowserInitialData
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.airports.picker.AirportFiltersPickerInteractorV2
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.source.DeviceDataProvider

// Serves two bindings, chosen by classId: 0 builds the browser interactor, 1 the airport filters
// picker interactor of the new search
class BrowserInteractor_Factory(
	private val firstProvider: Provider<*>,
	private val secondProvider: Provider<*>,
	private val classId: Int,
) : Factory<Any> {

	override fun get(): Any = when (classId) {
		0 -> BrowserInteractor(
			initialData = firstProvider.get() as BrowserInitialData,
			browserScriptsRepository = secondProvider.get() as BrowserScriptsRepository,
		)
		else -> AirportFiltersPickerInteractorV2(
			firstProvider.get() as FiltersRepository,
			secondProvider.get() as DeviceDataProvider,
		)
	}
}

/*
 * Declares, in the nested Dependencies interface, the objects the ticket filters code needs from
 * outside itself: a database open helper, use cases for copying tickets and search results and for
 * ticket tags, repositories for places, locale, planes, search data, search parameters, searches
 * and results, plus the app router and SearchInfo. Each one is reached through an accessor that
 * takes no arguments. Nothing here sets an order of calls or says whether an accessor returns a
 * shared instance.
 */
package cyvatix.flights.search.filters.di.external

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.search.SearchInfo

interface TicketFiltersExternalComponent {
	/**
	 * An implementation must supply all fifteen accessors, because none of them has a default
	 * body.
	 */
	interface Dependencies {
		fun ormLiteSqliteOpenHelper(): OrmLiteSqliteOpenHelper

		fun copyTicketUseCase(): CopyTicketUseCase

		fun getTicketsTagsUseCase(): GetTicketsTagsUseCase

		fun placesRepository(): PlacesRepository

		fun localeRepository(): LocaleRepository

		fun planesRepository(): PlanesRepository

		fun appRouter(): AppRouter

		fun mobileIntelligenceRepository(): MobileIntelligenceRepository

		fun searchDataRepository(): SearchDataRepository

		fun searchInfo(): SearchInfo

		fun searchParamsRepository(): SearchParamsRepository

		fun lastStartedSearchSignRepository(): LastStartedSearchSignRepository

		fun searchRepository(): SearchRepository

		fun copySearchResultUseCase(): CopySearchResultUseCase

		fun searchResultRepository(): SearchResultRepository
	}
}

/*
 * Builds one of several unrelated objects from thirteen injected providers, and an integer id
 * fixed at construction picks which one. Every kind reads the same thirteen slots, but each kind
 * gives them its own meaning, so one slot may carry search analytics in one kind and a payment
 * validator in another. A factory comes from one of three routes: the companion create functions,
 * which type the providers for kinds 2 and 4; the generic-provider constructor with an explicit
 * id; or the SubscriptionsModule constructor, which always gives kind 5. Nothing is cached, so
 * each call to get resolves the providers again and constructs a new object.
 */
package com.calbelor.ui.screen.search

import android.app.Application

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.flights.booking.assisted.payment.PaymentPresenter
import cyvatix.flights.booking.assisted.payment.PaymentRouter
import cyvatix.flights.booking.assisted.payment.statistics.PaymentStatistics
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidator
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.usecase.CancelThreeDSecureVerificationUseCase
import cyvatix.flights.booking.assisted.usecase.GetOrderUseCase
import cyvatix.flights.booking.assisted.usecase.PayOrderUseCase
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.profile.flightsbookinginfo.domain.usecase.SaveFlightsBookingInfoUseCase
import cyvatix.profile.old.screen.settings.SettingsInteractor
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase
import cyvatix.shared.profile.domain.repository.ProfileRepository

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchInitialData
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.BusProvider
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.di.SubscriptionsModule
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor
import ru.cyvatix.screen.results.stats.ResultsStatistics
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository
import ru.cyvatix.screen.ticket.statistics.TicketStatistics
import ru.cyvatix.screen.ticket.statistics.mapper.TicketBaggageMapper
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

/**
 * The slot names fit only the kind 0 presenter. Kinds 1 to 5 use the same positions for other
 * types, so outside kind 0 a field's name says nothing about what it holds. The primary
 * constructor is private, so instances come only from the secondary constructors or the companion
 * functions.
 */
class SearchPresenter_Factory private constructor(
	@JvmField val appAnalyticsDataProvider: Provider<*>,
	@JvmField val buildInfoProvider: Provider<*>,
	@JvmField val deviceInfoProvider: Provider<*>,
	@JvmField val filtersAnalyticsInteractorProvider: Provider<*>,
	@JvmField val filtersRepositoryProvider: Provider<*>,
	@JvmField val progressBarInteractorProvider: Provider<*>,
	@JvmField val rateConditionsTrackerProvider: Provider<*>,
	@JvmField val remoteConfigRepositoryProvider: Provider<*>,
	@JvmField val rxSchedulersProvider: Provider<*>,
	@JvmField val searchAnalyticsInteractorProvider: Provider<*>,
	@JvmField val searchInitialDataProvider: Provider<*>,
	@JvmField val searchRepositoryProvider: Provider<*>,
	// A Provider for every kind but 5, where it holds the SubscriptionsModule
	@JvmField val searchRouterProvider: Any,
	classNameId: Int
) : Factory<Any> {

	/**
	 * Chooses the branch in get. Values 0 to 4 each name one kind. Any other value falls to the
	 * subscriptions branch, which also needs searchRouterProvider to be a SubscriptionsModule.
	 */
	@JvmField val classId: Int

	/**
	 * The id is set once here and never reassigned, so a factory builds the same kind for its
	 * whole life.
	 */
	init {
		this.classId = classNameId
	}

	/**
	 * Serves every kind whose thirteenth slot is an ordinary provider. The id is used as given and
	 * not range-checked, so an id such as 7 reaches the else branch and throws there, because a
	 * Provider is not a SubscriptionsModule.
	 */
	constructor(
		appAnalyticsDataProvider: Provider<*>,
		buildInfoProvider: Provider<*>,
		deviceInfoProvider: Provider<*>,
		filtersAnalyticsInteractorProvider: Provider<*>,
		filtersRepositoryProvider: Provider<*>,
		progressBarInteractorProvider: Provider<*>,
		rateConditionsTrackerProvider: Provider<*>,
		remoteConfigRepositoryProvider: Provider<*>,
		rxSchedulersProvider: Provider<*>,
		searchAnalyticsInteractorProvider: Provider<*>,
		searchInitialDataProvider: Provider<*>,
		searchRepositoryProvider: Provider<*>,
		searchRouterProvider: Provider<*>,
		classNameId: Int
	) : this(
		appAnalyticsDataProvider, buildInfoProvider, deviceInfoProvider, filtersAnalyticsInteractorProvider,
		filtersRepositoryProvider, progressBarInteractorProvider, rateConditionsTrackerProvider,
		remoteConfigRepositoryProvider, rxSchedulersProvider, searchAnalyticsInteractorProvider,
		searchInitialDataProvider, searchRepositoryProvider, searchRouterProvider as Any, classNameId
	)

	/**
	 * Stores the module in the thirteenth slot and fixes the id at 5, so get always takes the else
	 * branch. In get the module is only type-checked and never called.
	 */
	constructor(
		searchRouterProvider: SubscriptionsModule,
		appAnalyticsDataProvider: Provider<*>,
		buildInfoProvider: Provider<*>,
		deviceInfoProvider: Provider<*>,
		filtersAnalyticsInteractorProvider: Provider<*>,
		filtersRepositoryProvider: Provider<*>,
		progressBarInteractorProvider: Provider<*>,
		rateConditionsTrackerProvider: Provider<*>,
		remoteConfigRepositoryProvider: Provider<*>,
		rxSchedulersProvider: Provider<*>,
		searchAnalyticsInteractorProvider: Provider<*>,
		searchInitialDataProvider: Provider<*>,
		searchRepositoryProvider: Provider<*>
	) : this(
		appAnalyticsDataProvider, buildInfoProvider, deviceInfoProvider, filtersAnalyticsInteractorProvider,
		filtersRepositoryProvider, progressBarInteractorProvider, rateConditionsTrackerProvider,
		remoteConfigRepositoryProvider, rxSchedulersProvider, searchAnalyticsInteractorProvider,
		searchInitialDataProvider, searchRepositoryProvider, searchRouterProvider, 5
	)

	/**
	 * Kinds 0 to 4 resolve all thirteen slots on each call, in slot order from
	 * appAnalyticsDataProvider to searchRouterProvider, and cast each value to the type that kind
	 * expects. A null or wrongly typed value makes its cast throw, so a miswired provider shows up
	 * only when get runs, not when the factory is built.
	 */
	override fun get(): Any {
		return when (classId) {
			// This is the only kind whose slot names match what the slots carry. Arguments go to
			// SearchPresenter in slot order, and the thirteenth slot must yield a SearchRouter.
			0->
				SearchPresenter(
					appAnalyticsDataProvider.get() as AppAnalyticsData,
					buildInfoProvider.get() as BuildInfo,
					deviceInfoProvider.get() as DeviceInfo,
					filtersAnalyticsInteractorProvider.get() as FiltersAnalyticsInteractor,
					filtersRepositoryProvider.get() as FiltersRepository,
					progressBarInteractorProvider.get() as SearchProgressBarInteractor,
					rateConditionsTrackerProvider.get() as RateUsConditionsTracker,
					remoteConfigRepositoryProvider.get() as HlRemoteConfigRepository,
					rxSchedulersProvider.get() as RxSchedulers,
					searchAnalyticsInteractorProvider.get() as SearchAnalyticsInteractor,
					searchInitialDataProvider.get() as SearchInitialData,
					searchRepositoryProvider.get() as SearchRepository,
					(searchRouterProvider as Provider<*>).get() as SearchRouter
				)
            // The slots carry assisted-booking payment dependencies here. For example,
            // remoteConfigRepositoryProvider supplies the PaymentRouter and rxSchedulersProvider
            // supplies the PaymentStatistics. No create function types this kind, so only these
            // casts check the wiring.
            1->
				PaymentPresenter(
					appAnalyticsDataProvider.get() as AdditionalBaggageRepository,
					buildInfoProvider.get() as AdditionalServicesRepository,
					deviceInfoProvider.get() as AssistedBookingInitDataRepository,
					filtersAnalyticsInteractorProvider.get() as BookingParamsRepository,
					filtersRepositoryProvider.get() as InsurancesRepository,
					progressBarInteractorProvider.get() as GetOrderUseCase,
					rateConditionsTrackerProvider.get() as PayOrderUseCase,
					remoteConfigRepositoryProvider.get() as PaymentRouter,
					rxSchedulersProvider.get() as PaymentStatistics,
					searchAnalyticsInteractorProvider.get() as PaymentCardValidator,
					searchInitialDataProvider.get() as CheckNewPaymentSuccessEnabledUseCase,
					searchRepositoryProvider.get() as SaveFlightsBookingInfoUseCase,
					(searchRouterProvider as Provider<*>).get() as CancelThreeDSecureVerificationUseCase
				)
            // This branch matches the parameter order of create$2 slot for slot. A factory built
            // by create$2 therefore has its provider types checked by the compiler before these
            // casts run.
            2->
				SettingsInteractor(
					appAnalyticsDataProvider.get() as ObserveUserCitizenshipUseCase,
					buildInfoProvider.get() as AppPreferences,
					deviceInfoProvider.get() as DevSettings,
					filtersAnalyticsInteractorProvider.get() as FeatureFlagsRepository,
					filtersRepositoryProvider.get() as FirebaseRepository,
					progressBarInteractorProvider.get() as PlacesRepository,
					rateConditionsTrackerProvider.get() as ProfileRepository,
					remoteConfigRepositoryProvider.get() as ProfileStorage,
					rxSchedulersProvider.get() as LocaleRepository,
					searchAnalyticsInteractorProvider.get() as CommonSubscriptionsRepository,
					searchInitialDataProvider.get() as PersistentCacheInvalidator,
					searchRepositoryProvider.get() as SearchDashboard,
					(searchRouterProvider as Provider<*>).get() as SearchParamsRepository
				)
            // Four slots share plain types: the rxSchedulers slot carries an Int, and three slots
            // carry Strings. The casts cannot tell same-typed slots apart, so swapping those
            // providers goes unnoticed until runtime. The calbelor AppPreferences is fully
            // qualified because the imported AppPreferences is the cyvatix one.
            3->
                AppAnalyticsInteractor(
					appAnalyticsDataProvider.get() as AppAnalytics,
					buildInfoProvider.get() as AppAnalyticsData,
					deviceInfoProvider.get() as AnalyticsPreferences,
					filtersAnalyticsInteractorProvider.get() as Application,
					filtersRepositoryProvider.get() as com.calbelor.app.preferences.AppPreferences,
					progressBarInteractorProvider.get() as BuildInfo,
					rateConditionsTrackerProvider.get() as DynamicLinks,
					remoteConfigRepositoryProvider.get() as ProfilePreferences,
					rxSchedulersProvider.get() as Int,
					searchAnalyticsInteractorProvider.get() as String,
					searchInitialDataProvider.get() as String,
					searchRepositoryProvider.get() as HlRemoteConfigRepository,
					(searchRouterProvider as Provider<*>).get() as String
				)
            // This branch matches create$4 slot for slot. Here SearchParamsRepository comes from
            // progressBarInteractorProvider, while kind 2 reads the same type from
            // searchRouterProvider and kind 5 reads it from buildInfoProvider, so one type sits in
            // a different slot in each kind.
            4->
                    ResultsStatisticsInteractor(
					appAnalyticsDataProvider.get() as BrandTicketRepository,
					buildInfoProvider.get() as BrowserStatisticsInteractor,
					deviceInfoProvider.get() as ResultsStatistics,
					filtersAnalyticsInteractorProvider.get() as ResultsStatsPersistentData,
					filtersRepositoryProvider.get() as SearchDataRepository,
					progressBarInteractorProvider.get() as SearchParamsRepository,
					rateConditionsTrackerProvider.get() as CurrencyPriceConverter,
					remoteConfigRepositoryProvider.get() as TicketStatistics,
					rxSchedulersProvider.get() as TicketInfoStatesRepository,
					searchAnalyticsInteractorProvider.get() as CurrenciesRepository,
					searchInitialDataProvider.get() as SearchResultsExpirationInteractor,
					searchRepositoryProvider.get() as ClientBadgesRepository,
					(searchRouterProvider as Provider<*>).get() as TicketBaggageMapper
				)
			else -> {
				// This cast throws a ClassCastException unless the factory came from the
				// SubscriptionsModule constructor. An unknown id passed through the generic
				// constructor therefore stops here, before any provider is resolved.
				searchRouterProvider as SubscriptionsModule
				// The values are resolved into locals in slot order before the constructor call.
				// This keeps the provider calls in slot order even though the constructor takes
				// its arguments in a different order.
				val searchDataRepository = appAnalyticsDataProvider.get() as SearchDataRepository
				val searchParamsRepository = buildInfoProvider.get() as SearchParamsRepository
				val subscriptionsService = deviceInfoProvider.get() as SubscriptionsService
				val deviceDataProvider = filtersAnalyticsInteractorProvider.get() as DeviceDataProvider
				val subscriptionTasksRepository = filtersRepositoryProvider.get() as SubscriptionTasksRepository
				val subscriptionsStatistics = progressBarInteractorProvider.get() as SubscriptionsStatistics
				val commonSubscriptionsRepository = rateConditionsTrackerProvider.get() as CommonSubscriptionsRepository
				// The database handler comes from the slot that kind 0 uses for remote config. It
				// is passed as the eighth constructor argument, right after the common
				// subscriptions repository.
				val database = remoteConfigRepositoryProvider.get() as SubscriptionsDBHandler
				// Resolved but not passed on to the repository
				rxSchedulersProvider.get() as FeatureFlagsRepository
				// The values from slots 10, 11 and 12 are read in that order, but the constructor
				// receives them in the order 12, 10, 11.
				val profileStorage = searchAnalyticsInteractorProvider.get() as ProfileStorage
				val app = searchInitialDataProvider.get() as Application
				// The event bus is resolved last but passed ahead of profileStorage and app.
				// Moving these locals into slot order in the call would shift the last three
				// constructor arguments.
				val eventBus = searchRepositoryProvider.get() as BusProvider
				// Receives eleven values. Twelve slots were resolved and one was dropped, and the
				// thirteenth slot is never resolved in this branch because it holds the module
				// rather than a provider.
				DirectionSubscriptionsRepository(
					searchDataRepository,
					searchParamsRepository,
					subscriptionsService,
					deviceDataProvider,
					subscriptionTasksRepository,
					subscriptionsStatistics,
					commonSubscriptionsRepository,
					database,
					eventBus,
					profileStorage,
					app
				)
			}
		}
	}

	/**
	 * Holds typed builders for kinds 2 and 4 only. Kinds 0, 1, 3 and 5 are built through the
	 * constructors with untyped providers.
	 */
	companion object {

		/**
		 * Each parameter's generic type matches the cast in the kind 2 branch of get. A provider
		 * of the wrong type is therefore rejected at compile time instead of by a
		 * ClassCastException in get.
		 */
		@JvmStatic 
		fun `create$2`(
			appAnalyticsDataProvider: Provider<ObserveUserCitizenshipUseCase>,
			buildInfoProvider: Provider<AppPreferences>,
			deviceInfoProvider: Provider<DevSettings>,
			filtersAnalyticsInteractorProvider: Provider<FeatureFlagsRepository>,
			filtersRepositoryProvider: Provider<FirebaseRepository>,
			progressBarInteractorProvider: Provider<PlacesRepository>,
			rateConditionsTrackerProvider: Provider<ProfileRepository>,
			remoteConfigRepositoryProvider: Provider<ProfileStorage>,
			rxSchedulersProvider: Provider<LocaleRepository>,
			searchAnalyticsInteractorProvider: Provider<CommonSubscriptionsRepository>,
			searchInitialDataProvider: Provider<PersistentCacheInvalidator>,
			searchRepositoryProvider: Provider<SearchDashboard>,
			searchRouterProvider: Provider<SearchParamsRepository>	
		): SearchPresenter_Factory {
			// Passes the providers in the declared order with id 2, so each later call to get
			// builds a new SettingsInteractor.
			return SearchPresenter_Factory(
appAnalyticsDataProvider,buildInfoProvider,deviceInfoProvider,filtersAnalyticsInteractorProvider,filtersRepositoryProvider,progressBarInteractorProvider,rateConditionsTrackerProvider,remoteConfigRepositoryProvider,rxSchedulersProvider,searchAnalyticsInteractorProvider,searchInitialDataProvider,searchRepositoryProvider,searchRouterProvider, 2,
			)
		}

		/**
		 * Each parameter's generic type matches the cast in the kind 4 branch of get. For example,
		 * searchRouterProvider must provide a TicketBaggageMapper, the last argument of
		 * ResultsStatisticsInteractor.
		 */
		@JvmStatic 
		fun `create$4`(
			appAnalyticsDataProvider: Provider<BrandTicketRepository>,
			buildInfoProvider: Provider<BrowserStatisticsInteractor>,
			deviceInfoProvider: Provider<ResultsStatistics>,
			filtersAnalyticsInteractorProvider: Provider<ResultsStatsPersistentData>,
			filtersRepositoryProvider: Provider<SearchDataRepository>,
			progressBarInteractorProvider: Provider<SearchParamsRepository>,
			rateConditionsTrackerProvider: Provider<CurrencyPriceConverter>,
			remoteConfigRepositoryProvider: Provider<TicketStatistics>,
			rxSchedulersProvider: Provider<TicketInfoStatesRepository>,
			searchAnalyticsInteractorProvider: Provider<CurrenciesRepository>,
			searchInitialDataProvider: Provider<SearchResultsExpirationInteractor>,
			searchRepositoryProvider: Provider<ClientBadgesRepository>,
			searchRouterProvider: Provider<TicketBaggageMapper>	
		): SearchPresenter_Factory {
			// Passes the providers in the declared order with id 4, so each later call to get
			// builds a new ResultsStatisticsInteractor.
			return SearchPresenter_Factory(
appAnalyticsDataProvider,buildInfoProvider,deviceInfoProvider,filtersAnalyticsInteractorProvider,filtersRepositoryProvider,progressBarInteractorProvider,rateConditionsTrackerProvider,remoteConfigRepositoryProvider,rxSchedulersProvider,searchAnalyticsInteractorProvider,searchInitialDataProvider,searchRepositoryProvider,searchRouterProvider, 4,
			)
		}
	}
}

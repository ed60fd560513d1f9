/*
 * Declares the app-wide dependency graph as an interface that also carries everything in
 * CyvatixDependencies. Its accessor methods hand out ready objects to code that is not itself
 * injected, such as repositories, interactors, HTTP clients, DAOs, statistics and resource
 * helpers. The inject overloads take objects that already exist, such as the listed activities,
 * fragments, worker and delegate, so that their dependencies can be supplied. The companion keeps
 * one shared reference to the implementation, which must be set before anyone reads it. Only one
 * member has a body: it reads the per-passenger price setting through appPreferences().
 */
package ru.cyvatix.di

import androidx.work.WorkManager

import cyvatix.common.badge.domain.repository.CounterRepository
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.explore.statistics.ExploreStatistics
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.results.banner.data.BannerDataSource
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworksLocator
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.profile.domain.repository.ProfileRepository

import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.squareup.moshi.Moshi

import okhttp3.Dns
import okhttp3.OkHttpClient
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository

import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.bookings.BookingsRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.documents.SynchronizeDocumentWorker
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.cyvatix.screen.onboarding.OnboardingActivity
import ru.cyvatix.screen.profile.ProfileDataUpdater
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider
import ru.cyvatix.screen.searching.SearchProgressUpdater
import ru.cyvatix.screen.searchroot.SearchRootFragment
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.ui.AutofillGatesFragment
import ru.cyvatix.ui.LaunchTypeHandlerDelegate
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.launch.RouterRegistry

/**
 * Because AppComponent extends CyvatixDependencies, it can be handed to any code that asks only
 * for those dependencies, and an implementation must satisfy both sets of members.
 */
interface AppComponent : CyvatixDependencies {

	companion object {
		/**
		 * Static slot for the graph instance. Reading it before the first assignment throws
		 * UninitializedPropertyAccessException, so whatever creates the graph must store it here
		 * before any code reaches for AppComponent.appComponent. Nothing here stops a later
		 * assignment from replacing it.
		 */
		lateinit var appComponent: AppComponent
	}

	/**
	 * Each accessor returns what the implementation binds for its return type. The interface
	 * itself does not say whether repeated calls share one instance or make new ones.
	 */
	fun selectedPassengersRepository(): SelectedPassengersRepository
	fun ticketSubscriptionsRepository(): TicketSubscriptionsRepository
	fun ticketFragmentFactory(): TicketFragmentFactory
	fun directionSubscriptionsRepository(): DirectionSubscriptionsRepository
	fun commonDocumentsInteractor(): CommonDocumentsInteractor
	fun commonSubscriptionsInteractor(): CommonSubscriptionsInteractor
	fun bookingsRepository(): BookingsRepository
	fun documentsRepository(): DocumentsRepository
	fun loginInteractor(): LoginInteractor
	fun loginStatsInteractor(): LoginStatsInteractor
	fun countriesRepository(): CountriesRepository
	fun searchInfo(): SearchInfo
	fun alternativeFlightsRepository(): AlternativeFlightRepository
	fun profileDocumentsRepository(): ProfileDocumentsRepository
	fun statisticsMapper(): StatisticsMapper
	fun searchResultsRepository(): SearchResultsRepository
	fun priceChartRepository(): PriceChartRepository
	fun gateScriptsRepository(): GateScriptsRepository
	fun directTicketsStatistics(): ResultsDirectTicketsStatistics
	fun profileRepository(): ProfileRepository
	/**
	 * Two types share the simple name GatesDowngradeRepository. This one is imported, and the v2
	 * one on the next line is written with its full package. The two methods must keep distinct
	 * names, because Kotlin cannot overload on return type alone when neither takes arguments.
	 */
	fun gatesDowngradeRepository(): GatesDowngradeRepository
	fun gatesDowngradeRepositoryv2(): cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
	fun tripsCounterRepository(): CounterRepository
	fun bannerDataSource(): BannerDataSource
	fun brandTicketRepository(): BrandTicketRepository
	fun brandTicketBuyInfoFactory(): BrandTicketBuyInfoFactory
	fun buyRepository(): BuyRepository
	fun searchConfig(): SearchConfig
	fun flightsBookingInfoRepository(): FlightsBookingInfoRepository
	fun getTicketInteractor(): GetTicketInteractor
	fun directTicketsViewModelProvider(): DirectTicketsViewModelProvider
	fun alternativeDirectFlightsRepository(): AlternativeDirectFlightsRepository
	fun citizenshipInfoRepository(): CitizenshipInfoRepository
	fun citizenshipRepository(): CitizenshipRepository
	fun emergencyInformerRepository(): EmergencyInformerRepository
	fun presentationSupportContactsProvider(): PresentationSupportContactsProvider
	/**
	 * Declared as a property rather than a function, so implementations override it as a val, and
	 * Java callers see it as getSupportRepository().
	 */
	val supportRepository: SupportSocialNetworksRepository
	fun moshi(): Moshi
	fun searchStatistics(): SearchStatistics
	fun clipboardRepository(): ClipboardRepository
	fun licenseUrlProvider(): LicenseUrlProvider
	fun colorProvider(): ColorProvider
	fun stringProvider(): StringProvider
	fun dns(): Dns
	fun exploreStatistics(): ExploreStatistics
	fun localDateRepository(): LocalDateRepository
	/**
	 * WorkManager is the platform's process-wide work scheduler, so this accessor lets
	 * non-injected code enqueue work through the graph.
	 */
	fun workManager(): WorkManager
	fun searchHistoryRepository(): HistoryRepository
	fun abTestLocalConfig(): AbTestLocalConfig
	fun searchProgressUpdater(): SearchProgressUpdater
	fun routerRegistry(): RouterRegistry
	fun profileDataUpdater(): ProfileDataUpdater
	fun profileInteractor(): ProfileInteractor
	fun authRouter(): AuthRouter
	fun searchFormValidatorState(): SearchFormValidatorState
	fun socialNetworksLocator(): SocialNetworksLocator
	fun searchDashboard(): SearchDashboard
	fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase
	fun checkNewPaymentSuccessEnabledUseCase(): CheckNewPaymentSuccessEnabledUseCase
	fun mediaBannerRepository(): MediaBannerRepository
	fun mediaBannerWebPageLoader(): MediaBannerWebPageLoader
	/**
	 * Another property accessor: read as allSubscriptionsInteractor in Kotlin and as
	 * getAllSubscriptionsInteractor() from Java.
	 */
	val allSubscriptionsInteractor: AllSubscriptionsInteractor
	fun regionRouter(): RegionRouter
	/**
	 * The return type is a plain OkHttpClient, so nothing in the type marks which client this is.
	 * Callers tell it apart only by calling this method.
	 */
	fun authOkHttpClient(): OkHttpClient
	fun findTicketFinalInstructionDao(): FindTicketFinalInstructionDao
	fun findTicketSessionEventLogDao(): FindTicketSessionEventLogDao
	fun restrictionsRepository(): RestrictionsRepository
	fun flagrStorage(): FlagrStorage
	fun openHotelSearchEventRepository(): OpenHotelSearchEventRepository
	/** The hosts of the app's own servers, from its host setting (com_quaberen_flight_engine_host). */
	fun hostsConfig(): ru.cyvatix.api.HostsConfig

	/**
	 * Kotlin picks an inject overload by the argument's static type, so each listed class needs
	 * its own method. An object typed only as a supertype of these classes matches none of the
	 * overloads declared here.
	 */
	fun inject(faqCategoryFragment: FaqCategoryFragment)

	fun inject(documentCreationActivity: DocumentCreationActivity)

	fun inject(contactsFragment: ContactsFragment)

	fun inject(autofillGatesFragment: AutofillGatesFragment)

	fun inject(onboardingActivity: OnboardingActivity)

	fun inject(browserActivity: BrowserActivity)

	/**
	 * Like the other overloads, this takes an object that was created elsewhere. Its dependencies
	 * are supplied after creation rather than through its constructor.
	 */
	fun inject(synchronizeDocumentWorker: SynchronizeDocumentWorker)

	fun inject(launchTypeHandlerDelegate: LaunchTypeHandlerDelegate)

	fun inject(mainActivity: MainActivity)

	fun inject(searchRootFragment: SearchRootFragment)

	/** Whether prices are shown per passenger, as the user set it; read anew on every call. */
	fun isPricePerPassengerEnabled(): Boolean = appPreferences().totalPricePerPassenger.get()
}

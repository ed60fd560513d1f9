/*
 * Builds one of nine different objects from a single Dagger Factory class, chosen by the int id
 * fixed at construction. On each get() call, that id decides how the four held slots are read,
 * what type each value is cast to, and which constructor receives them. The field names describe
 * only id 0; for every other id the same slot carries a different type. The second constructor
 * fixes the id at 8 and stores an AppModule in the fourth slot instead of a Provider, and that
 * branch returns the app's SharedPreferences. Nothing is cached: each get() call queries the slots
 * again and, for ids 0 to 7, calls a constructor afresh.
 */
package cyvatix.profile.home

import android.app.Application
import android.content.Context
import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.ticket.TicketInteractor
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.results.banner.data.BannerRepository
import cyvatix.flights.search.results.banner.domain.usecase.CreateBannerUseCase
import cyvatix.flights.search.results.banner.domain.usecase.FetchBannerUseCase
import cyvatix.flights.search.results.banner.domain.usecase.internal.FetchMediaBannerUseCase
import cyvatix.flights.search.travelrestrictions.transferinformer.TransferInformerInitialParams
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetCityInfoByIataUseCase
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetTransferRestrictionDetailsUseCase
import cyvatix.flights.search.travelrestrictions.transferinformer.presentation.TransferInformerViewModel
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.old.screen.faq.FaqInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.core.filters.Filters
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterInteractor
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.di.AppModule
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics
import ru.cyvatix.screen.results.viewmodel.providers.AdvertTicketViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.TicketViewStateProvider
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData

/**
 * Shared factory; [classId] selects which object [get] builds from the four held dependencies.
 */
class ProfileHomeViewModel_Factory : Factory<Any> {
    /**
     * Fixed at construction. Values 0 through 7 each select their own branch in get(); every other
     * value, including the 8 set by the AppModule constructor, falls to the else branch.
     */
    @JvmField
    val classId: Int

    /**
     * First slot: always feeds the first constructor argument, e.g. a PlanesRepository for id 1 or
     * the Application for id 8.
     */
    @JvmField
    val loginInteractorProvider: Provider<*>

    /**
     * Second slot, whose type varies with classId; it yields a SearchRepository for both ids 4 and
     * 5 and AppBuildInfo for id 8.
     */
    @JvmField
    val loginStatsInteractorProvider: Provider<*>

    /**
     * Third slot: a ProfileInteractor for id 0, a CreateBannerUseCase for id 2, an AppPreferences
     * for id 8.
     */
    @JvmField
    val profileInteractorProvider: Provider<*>

    // A Provider for ids 0..7, the AppModule for id 8.
    @JvmField
    val faqInteractorProvider: Any

    /**
     * Used for ids 0 to 7. The caller must supply providers whose values match the casts in that
     * id's branch, or get() throws ClassCastException. Callers pass only 0..7 here, since any
     * other id reaches the else branch, which needs an AppModule in the fourth slot.
     */
    constructor(
        loginInteractorProvider: Provider<*>,
        loginStatsInteractorProvider: Provider<*>,
        profileInteractorProvider: Provider<*>,
        faqInteractorProvider: Provider<*>,
        classId: Int,
    ) {
        this.classId = classId
        this.loginInteractorProvider = loginInteractorProvider
        this.loginStatsInteractorProvider = loginStatsInteractorProvider
        this.profileInteractorProvider = profileInteractorProvider
        this.faqInteractorProvider = faqInteractorProvider
    }

    /**
     * Builds the id-8 variant. The AppModule is stored in the fourth slot, which is why that field
     * is typed Any rather than Provider.
     */
    constructor(
        appModule: AppModule,
        loginInteractorProvider: Provider<*>,
        loginStatsInteractorProvider: Provider<*>,
        profileInteractorProvider: Provider<*>,
    ) {
        this.classId = 8
        this.faqInteractorProvider = appModule
        this.loginInteractorProvider = loginInteractorProvider
        this.loginStatsInteractorProvider = loginStatsInteractorProvider
        this.profileInteractorProvider = profileInteractorProvider
    }

    /**
     * Every branch reads the four slots in order and casts each value to the type its target
     * constructor needs. A mismatch therefore surfaces here as ClassCastException, not when the
     * factory is created. Branches 0 to 7 cast the fourth slot back to Provider because the field
     * is declared Any.
     */
    override fun get(): Any = when (classId) {
        0 -> {
            val interactor = loginInteractorProvider.get() as LoginInteractor
            val interactor1 = loginStatsInteractorProvider.get() as LoginStatsInteractor
            val interactor2 = profileInteractorProvider.get() as ProfileInteractor
            val interactor3 = (faqInteractorProvider as Provider<*>).get() as FaqInteractor
            // Argument order follows slot order: login, login stats, profile, FAQ.
            ProfileHomeViewModel(interactor, interactor1, interactor2, interactor3)
        }
        1 -> {
            val repository = loginInteractorProvider.get() as PlanesRepository
            val repository1 = loginStatsInteractorProvider.get() as AsRemoteConfigRepository
            val repository2 = profileInteractorProvider.get() as AssistedBookingInitDataRepository
            val params = (faqInteractorProvider as Provider<*>).get() as AssistedBookingInitParams
            TicketInteractor(repository, repository1, repository2, params)
        }
        2 -> {
            val fetchMediaBannerUseCase = loginInteractorProvider.get() as FetchMediaBannerUseCase
            val getSearchParamsUseCase = loginStatsInteractorProvider.get() as GetSearchParamsUseCase
            val createBannerUseCase = profileInteractorProvider.get() as CreateBannerUseCase
            val repository = (faqInteractorProvider as Provider<*>).get() as BannerRepository
            FetchBannerUseCase(fetchMediaBannerUseCase, getSearchParamsUseCase, createBannerUseCase, repository)
        }
        3 -> {
            val router = loginInteractorProvider.get() as AppRouter
            val getTransferRestrictionDetailsUseCase =
                loginStatsInteractorProvider.get() as GetTransferRestrictionDetailsUseCase
            // In this branch, the initial params come from the third slot, not the fourth.
            val params = profileInteractorProvider.get() as TransferInformerInitialParams
            val getCityInfoByIataUseCase = (faqInteractorProvider as Provider<*>).get() as GetCityInfoByIataUseCase
            TransferInformerViewModel(router, getTransferRestrictionDetailsUseCase, params, getCityInfoByIataUseCase)
        }
        4 -> {
            val filters = loginInteractorProvider.get() as Filters
            val repository = loginStatsInteractorProvider.get() as SearchRepository
            val interactor = profileInteractorProvider.get() as FiltersInteractor
            val provider = (faqInteractorProvider as Provider<*>).get() as StringProvider
            AgenciesFilterInteractor(filters, repository, interactor, provider)
        }
        5 -> {
            val data = loginInteractorProvider.get() as HotelScreenInitialData
            val repository = loginStatsInteractorProvider.get() as SearchRepository
            val repository1 = profileInteractorProvider.get() as HotelOffersRepository
            val api = (faqInteractorProvider as Provider<*>).get() as CalbelorApi
            HotelSuggestionsRepository(data, repository, repository1, api)
        }
        6 -> {
            val data = loginInteractorProvider.get() as BuyStatisticsPersistentData
            val statistics = loginStatsInteractorProvider.get() as SearchStatistics
            val mapper = profileInteractorProvider.get() as StatisticsMapper
            val tracker = (faqInteractorProvider as Provider<*>).get() as StatisticsTracker
            BrowserStatistics(data, statistics, mapper, tracker)
        }
        7 -> {
            val repository = loginInteractorProvider.get() as SearchParamsRepository
            val provider = loginStatsInteractorProvider.get() as TicketViewStateProvider
            val repository1 = profileInteractorProvider.get() as BrandTicketRepository
            val interactor = (faqInteractorProvider as Provider<*>).get() as BadgesInteractor
            AdvertTicketViewModelProvider(repository, provider, repository1, interactor)
        }
        else -> {
            val appModule = faqInteractorProvider as AppModule
            val application = loginInteractorProvider.get() as Application
            val info = loginStatsInteractorProvider.get() as AppBuildInfo
            val preferences = profileInteractorProvider.get() as AppPreferences
            // Opens the preferences file named by AppBuildInfo.preferencesName in MODE_PRIVATE, so
            // only this app can access it. This SharedPreferences instance is the branch's result,
            // so get() returns it for id 8.
            application.getSharedPreferences(info.preferencesName, Context.MODE_PRIVATE)
        }
    }
}

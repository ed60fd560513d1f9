/*
 * Bundles the collaborators of the profile home feature into one object built by a single
 * constructor call, so they can be handed on as one value. It holds no logic and checks nothing.
 * Each parameter except application becomes a public read-only property holding exactly the
 * reference passed in. application is declared without val, so it is usable only during
 * construction and is not kept. Several members have near-identical names but different types from
 * different packages, such as countryRepository and countriesRepository, or citizenshipRouter and
 * citizenshipInfoRouter.
 */
package cyvatix.profile.home

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.feature.citizenship.ui.CitizenshipRouter
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.domain.repository.ProfileRepository
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics

/**
 * A plain class rather than a data class, so two instances are equal only if they are the same
 * object, and there is no copy, toString listing or componentN destructuring. All parameters are
 * required and non-null with no defaults, so adding one breaks every construction site until it
 * passes a value. With this many parameters, named arguments keep each value bound to its intended
 * parameter if the list is reordered. Some property names differ from their types, such as
 * supportRepository, mobileInfoService and navControllerHolder, so search by type when tracing
 * usage.
 */
class ProfileHomeDependencies(
    val appBuildInfo: AppBuildInfo,
    application: Application,
    val appPreferences: AppPreferences,
    val appRouter: AppRouter,
    val asAppStatistics: AsAppStatistics,
    val statisticsTracker: StatisticsTracker,
    val cyvatixDbManager: CyvatixDbManager,
    val authRouter: AuthRouter,
    val authRepository: AuthRepository,
    val citizenshipRepository: CitizenshipRepository,
    val citizenshipInfoRepository: CitizenshipInfoRepository,
    val citizenshipInfoRouter: CitizenshipInfoRouter,
    val citizenshipRouter: CitizenshipRouter,
    val clipboardRepository: ClipboardRepository,
    val commonSubscriptionsRepository: CommonSubscriptionsRepository,
    val countryRepository: CountryRepository,
    val countriesRepository: CountriesRepository,
    val deviceDataProvider: DeviceDataProvider,
    val devSettings: DevSettings,
    val documentsRepository: DocumentsRepository,
    val featureFlagsRepository: FeatureFlagsRepository,
    val feedbackEmailComposer: FeedbackEmailComposer,
    val firebaseRepository: FirebaseRepository,
    val hotelsSearchInteractor: HotelsSearchInteractor,
    val licenseUrlProvider: LicenseUrlProvider,
    val localeRepository: LocaleRepository,
    val loginInteractor: LoginInteractor,
    val loginStatsInteractor: LoginStatsInteractor,
    val mobileInfoService: MobileInfoApi.Service,
    val navControllerHolder: NavigationHolder,
    val persistentCacheInvalidator: PersistentCacheInvalidator,
    val placesRepository: PlacesRepository,
    val retrofitProfileDataSource: RetrofitProfileDataSource,
    val profileRepository: ProfileRepository,
    val profileDocumentsRepository: ProfileDocumentsRepository,
    val profileStorage: ProfileStorage,
    val resources: Resources,
    val searchDashboard: SearchDashboard,
    val searchParamsRepository: SearchParamsRepository,
    val sharedPreferences: SharedPreferences,
    val stringProvider: StringProvider,
    val supportRepository: SupportSocialNetworksRepository,
    val unitSystemFormatter: UnitSystemFormatter,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val findTicketContactSupportHistoryDao: FindTicketContactSupportHistoryDao
)

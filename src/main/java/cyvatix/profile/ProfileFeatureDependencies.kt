/*
 * Declares the objects the profile feature gets from the app, one no-argument getter per type.
 * Every return type is non-null, so a Kotlin implementation has to supply a real object for each.
 * The getters are sorted by name in case-sensitive character order, which puts appRouter before
 * application and devSettings before deviceDataProvider. A new getter keeps that order.
 */
package cyvatix.profile

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.resources.StringProvider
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
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.domain.repository.ProfileRepository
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
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics

/**
 * What the profile feature component takes from the app.
 */
interface ProfileFeatureDependencies {
    fun appBuildInfo(): AppBuildInfo
    fun appPreferences(): AppPreferences
    fun appRouter(): AppRouter
    fun application(): Application
    /**
     * asAppStatistics and statisticsTracker return two separate statistics types from different
     * packages; neither stands in for the other.
     */
    fun asAppStatistics(): AsAppStatistics
    fun authRouter(): AuthRouter
    /**
     * Two citizenship repositories and two routers come from separate packages; the getter name
     * decides which one a caller receives.
     */
    fun citizenshipInfoRepository(): CitizenshipInfoRepository
    fun citizenshipInfoRouter(): CitizenshipInfoRouter
    fun citizenshipRepository(): CitizenshipRepository
    fun citizenshipRouter(): CitizenshipRouter
    fun clipboardRepository(): ClipboardRepository
    fun commonSubscriptionsRepository(): CommonSubscriptionsRepository
    /**
     * These are different types: countriesRepository returns the cyvatix.shared one,
     * countryRepository the ru.cyvatix one.
     */
    fun countriesRepository(): CountriesRepository
    fun countryRepository(): CountryRepository
    fun cyvatixDbManager(): CyvatixDbManager
    fun devSettings(): DevSettings
    fun deviceDataProvider(): DeviceDataProvider
    fun documentsRepository(): DocumentsRepository
    /**
     * The name differs from the type FeedbackEmailComposer; implementations override by name, so
     * renaming breaks them.
     */
    fun emailComposer(): FeedbackEmailComposer
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao
    fun firebaseRepository(): FirebaseRepository
    fun hotelsSearchInteractor(): HotelsSearchInteractor
    fun licenseUrlProvider(): LicenseUrlProvider
    fun localeRepository(): LocaleRepository
    fun loginInteractor(): LoginInteractor
    fun loginStatsInteractor(): LoginStatsInteractor
    /**
     * Returns the nested Service type of MobileInfoApi, not MobileInfoApi itself.
     */
    fun mobileInfoService(): MobileInfoApi.Service
    fun persistentCacheInvalidator(): PersistentCacheInvalidator
    fun placesRepository(): PlacesRepository
    fun presentationSupportContactsProvider(): PresentationSupportContactsProvider
    fun profileDocumentsRepository(): ProfileDocumentsRepository
    fun profileRepository(): ProfileRepository
    fun profileStorage(): ProfileStorage
    fun resources(): Resources
    fun retrofitProfileDataSource(): RetrofitProfileDataSource
    fun searchDashboard(): SearchDashboard
    fun searchParamsRepository(): SearchParamsRepository
    /**
     * Both sharedPreferences and appPreferences are offered as separate types, so one does not
     * replace the other.
     */
    fun sharedPreferences(): SharedPreferences
    fun statisticsTracker(): StatisticsTracker
    fun statsPrefsRepository(): StatsPrefsRepository
    fun stringProvider(): StringProvider
    /**
     * As with emailComposer, the getter name and the type SupportSocialNetworksRepository differ.
     */
    fun supportRepository(): SupportSocialNetworksRepository
    fun unitSystemFormatter(): UnitSystemFormatter
    /**
     * Fully qualified shared auth repository, distinct from the ru.cyvatix.repositories.auth type
     * that AuthFeatureDependencies returns as authRepository.
     */
    fun userAuthRepository(): cyvatix.shared.auth.domain.repository.AuthRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
}

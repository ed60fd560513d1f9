/*
 * Declares what a login component reads from its host, one no-argument accessor per dependency:
 * app settings, navigation, locale, feature flags, device data and the login, profile and auth
 * domain objects. Implementers supply each value; the interface holds no state and needs no call
 * order.
 */
package cyvatix.profile.auth.impl.di

import com.ixdelia.core.featureflags.FeatureFlagsRepository
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworkInteractor
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.profile.domain.repository.ProfileRepository
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.source.DeviceDataProvider

/**
 * What the login screens take from the screen that hosts them, through its dependencies provider
 * holder.
 */
interface LoginFeatureDependencies : ComponentDependencies {
    fun appPreferences(): AppPreferences
    fun appRouter(): AppRouter
    fun citizenshipRepository(): CitizenshipRepository
    /**
     * Its Play Services check decides whether SocialNetworkInteractorImpl lists Google.
     */
    fun deviceDataProvider(): DeviceDataProvider
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun licenseUrlProvider(): LicenseUrlProvider
    /**
     * Locale type whose region and language checks drive the network order and the title tint.
     */
    fun localeRepository(): LocaleRepository
    fun loginInteractor(): LoginInteractor
    fun loginStatsInteractor(): LoginStatsInteractor
    fun profileRepository(): ProfileRepository
    fun profileStorage(): ProfileStorage
    fun socialNetworkInteractor(): SocialNetworkInteractor
    /**
     * Named userAuthRepository but typed as the shared AuthRepository.
     */
    fun userAuthRepository(): AuthRepository
}

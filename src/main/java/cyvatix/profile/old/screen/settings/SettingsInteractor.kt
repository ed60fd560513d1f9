/*
 * Collects the settings screen's data operations: it reads and observes price and currency
 * preferences, flips price-display modes, changes the app currency, restarts a search and pushes
 * locale and currency to the subscriptions service. For a logged-in user, currency and
 * per-passenger changes also go to the profile repository through a Completable the caller has to
 * subscribe to.
 */
package cyvatix.profile.old.screen.settings

import android.util.Base64

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase
import cyvatix.shared.profile.domain.repository.ProfileRepository

import com.calbelor.core.profile.di.CoreProfileComponent
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

import ru.cyvatix.api.subscriptions.params.NotificationSettingsUpdateParams
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.search.SearchDashboard

import timber.log.Timber

class SettingsInteractor(
    val observeUserCitizenship: ObserveUserCitizenshipUseCase,
    val appPreferences: AppPreferences,
    val devSettings: DevSettings,
    val featureFlagsRepository: FeatureFlagsRepository,
    private val firebaseRepository: FirebaseRepository,
    @Suppress("UNUSED_PARAMETER") placesRepository: PlacesRepository,
    private val profileRepository: ProfileRepository,
    private val profileStorage: ProfileStorage,
    val localeRepository: LocaleRepository,
    private val subscriptionsRepository: CommonSubscriptionsRepository,
    @Suppress("UNUSED_PARAMETER") persistentCacheInvalidator: PersistentCacheInvalidator,
    val searchDashboard: SearchDashboard,
    private val searchParamsRepository: SearchParamsRepository
) {

    fun getAppCurrency(): String = appPreferences.currency.get()

    fun isAuthorized(): Boolean = profileStorage.isLoggedIn

    /**
     * The display name of the app's region, again after each change of it.
     */
    fun observeSelectedRegionName(): Observable<String> =
        appPreferences.appRegion.asObservable().map(RegionNameMapper)

    /**
     * The per-night flag lives in the core profile preferences, not in appPreferences like the
     * per-passenger flag.
     */
    fun observeTotalPricePerNight(): Observable<Boolean> =
        CoreProfileComponent.get().profilePreferences().totalPricePerNight.asObservable()

    fun observeTotalPricePerPassenger(): Observable<Boolean> =
        appPreferences.totalPricePerPassenger.asObservable()

    fun restartSearch() {
        searchDashboard.startSearch(searchParamsRepository.get(), SearchSource.SettingsCurrency)
    }

    /**
     * This changes the flag locally only; unlike the per-passenger toggle, nothing goes to the
     * profile repository.
     */
    fun toggleTotalPricePerNight() {
        CoreProfileComponent.get().profilePreferences().totalPricePerNight.toggle()
    }

    /**
     * Nothing runs until subscription: then the flag flips and, for a logged-in user, the new
     * value is sent, and a send failure fails the Completable but leaves the flag flipped. Login
     * state is checked when this method is called, not on subscribe.
     */
    fun toggleTotalPricePerPassenger(): Completable {
        return Completable.fromAction { appPreferences.totalPricePerPassenger.toggle() }
            .run {
                if (isAuthorized()) {
                    // Read the preference only after the toggle has run
                    andThen(CompletableSource {
                        profileRepository.updateFlightsPriceMode(appPreferences.totalPricePerPassenger.get())
                            .subscribe(it)
                    })
                } else {
                    this
                }
            }
    }

    /**
     * The code is stored locally as soon as this is called, even if the returned Completable is
     * never subscribed or fails.
     */
    fun updateAppCurrency(code: String): Completable {
        appPreferences.currency.set(code)

        return if (isAuthorized()) {
            profileRepository.updateCurrency(code)
        } else {
            Completable.complete()
        }
    }

    /**
     * Without subscription access it logs a warning and completes normally, so callers see no
     * error.
     */
    fun updateSubscriptionsSettings(): Completable {
        return if (subscriptionsRepository.haveAccessToSubscriptions()) {
            updateSubscriptionsLocaleAndCurrencyCode(firebaseRepository.savedPushId)
        } else {
            Timber.w("Subscription service unavailable for non-logged users")
            Completable.complete()
        }
    }

    /**
     * Without Google Play services it completes without a request. Otherwise the push id's UTF-8
     * bytes are Base64-encoded URL-safe, with no line breaks and no '=' padding, so "ab" becomes
     * "YWI".
     */
    private fun updateSubscriptionsLocaleAndCurrencyCode(pushId: String): Completable {
        val deviceDataProvider = subscriptionsRepository.deviceDataProvider
        return if (!deviceDataProvider.googlePlayServicesAvailable()) {
            Completable.complete()
        } else {
            val base64PushId = Base64.encodeToString(
                pushId.toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
            val token = deviceDataProvider.token
            val params = NotificationSettingsUpdateParams(
                token,
                subscriptionsRepository.appPreferences.currency.get()
            )
            subscriptionsRepository.subscriptionsService
                .updateSubscriptionsLocaleAndCurrencyCode(token, base64PushId, params)
        }
    }
}

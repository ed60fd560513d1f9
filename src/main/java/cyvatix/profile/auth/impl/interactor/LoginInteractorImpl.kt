/*
 * Runs the social-network login and the logout for the app's profile. Login authorizes with the
 * token from the network chosen earlier through saveNetwork and stores the returned JWT and user
 * id. It then asks the tracking service for the integration status and, if needed, completes the
 * integration. Finally it runs five sync tasks side by side, each logging and swallowing its own
 * errors. Logout tells the server first, clears subscriptions and access conditions, and only then
 * wipes local profile, favourites and history.
 */
package cyvatix.profile.auth.impl.interactor

import android.util.Base64
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginProcessStartedEvent
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworksLocator
import com.ixdelia.core.socialauth.api.SocialNetwork
import com.ixdelia.core.socialauth.api.SocialToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ru.cyvatix.BusProvider
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.authorization.entity.AuthResponse
import ru.cyvatix.api.authorization.entity.AuthorizationParams
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.mobiletracking.entity.IntegrationResponse
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.source.DeviceDataProvider
import timber.log.Timber

/**
 * Holds no mutable state of its own: the network chosen for a login attempt lives in
 * authRepository, and the finished login state lives in profileStorage.
 */
class LoginInteractorImpl(
        private val apiPathProvider: ApiPathProvider,
        private val authRepository: AuthRepository,
        private val profileStorage: ProfileStorage,
        private val trackingService: MobileTrackingService,
        private val userIdentificationPrefs: UserIdentificationPrefs,
        private val subscriptionsInteractor: CommonSubscriptionsInteractor,
        private val searchDataRepository: SearchDataRepository,
        private val deviceDataProvider: DeviceDataProvider,
        private val historyRepository: HistoryRepository,
        private val profileInteractor: ProfileInteractor,
        private val socialNetworksLocator: SocialNetworksLocator,
        private val commonDocumentsInteractor: CommonDocumentsInteractor,
        private val loginStatsInteractor: LoginStatsInteractor
) : LoginInteractor {

    override fun isInternetAvailable(): Boolean {
        return deviceDataProvider.isInternetAvailable()
    }

    /**
     * Nullable because it is only set by saveNetwork for the login attempt under way, unlike
     * getCurrentSocialNetwork, which resolves the code saved after a completed login.
     */
    override fun getProcessingSocialNetwork(): SocialNetwork? {
        return authRepository.socialNetwork
    }

    override fun getCurrentSocialNetwork(): SocialNetwork {
        val networkCode = profileStorage.socialNetwork
        return socialNetworksLocator.getNetworkByCode(networkCode)
    }

    override fun login(socialToken: SocialToken): Completable {
        // The event is posted as soon as login is called, before anything subscribes to the
        // returned Completable.
        BusProvider.BUS.post(LoginProcessStartedEvent())
        return authorize(socialToken)
            .doOnSuccess(::saveJwtTokenOrThrowError)
            .flatMap { sendIntegrationStatus() }
            .flatMapCompletable(::doIntegrationIfNeed)
            .andThen(
                Completable.merge(
                    setOf(syncProfile(), syncSettings(), syncSubscriptions(), syncHistory(), syncDocuments())
                )
            )
            .doOnError { profileStorage.logout() }
            .doOnComplete { saveSocialNetworkAndAuthStatus() }
    }

    private fun authorize(socialToken: SocialToken): Single<AuthResponse> {
        // If saveNetwork was not called first, no request is made and the Single fails at once.
        return authRepository.socialNetwork?.let { socialNetwork ->
            val code = socialNetwork.code
            // Each network passes its credentials in its own set of fields
            val params = when (code) {
                "wechat" -> AuthorizationParams(code, socialToken.token, null, null, null, socialToken.openid)
                "twitter" -> AuthorizationParams(code, null, null, socialToken.token, socialToken.secret, null)
                "google" -> AuthorizationParams(code, null, socialToken.token, null, null, null)
                else -> AuthorizationParams(code, socialToken.token, null, null, null, null)
            }
            authRepository.authService.authorize(params)
        } ?: Single.error(IllegalStateException("Social network cannot be null"))
    }

    /**
     * Прикрепить профиль аутентичного пользователя к устройству и обновить профиль на сервере.
     */
    private fun doIntegrationIfNeed(response: IntegrationResponse): Completable {
        // "waiting" pushes the local settings to the server before marking the integration
        // complete. Any status other than "waiting" or "completed" fails the login, which then
        // clears the local profile.
        return when (response.status) {
            "waiting" -> {
                applyProfileSettingsToServer()
                    .andThen(
                        trackingService.completeIntegration(
                            apiPathProvider.applicationPath,
                            userIdentificationPrefs.token
                        )
                    )
            }
            "completed" -> Completable.complete()
            else -> Completable.error(IllegalStateException("Unknown integration status $response"))
        }
    }

    override fun saveNetwork(networkKey: String) {
        val network = socialNetworksLocator.getNetworkByCode(networkKey)
        // This is stored in authRepository, not profileStorage, so it stays pending until a login
        // completes.
        authRepository.socialNetwork = network
    }

    override fun logout(): Completable {
        // Each step starts only after the previous one completes. If the server logout fails, the
        // chain stops and none of the local cleanup in doOnComplete runs.
        return callLogout()
            .andThen(subscriptionsInteractor.commonSubscriptionsRepository.subscriptionsDBHandler.deleteAllSubscriptions())
            .andThen(cleanFlexibleSubscriptions())
            .andThen(updateUserAccessConditions())
            .doOnComplete {
                loginStatsInteractor.onLogout()
                clearAllProposalsFavouriteFlag()
                profileStorage.logout()
                clearHistory()
            }
    }

    private fun clearAllProposalsFavouriteFlag() {
        searchDataRepository.clearAllProposalsFavouriteFlags()
    }

    private fun cleanFlexibleSubscriptions(): Completable {
        return subscriptionsInteractor.commonSubscriptionsRepository.cleanFlexibleSubscriptions()
    }

    private fun callLogout(): Completable {
        val repository = subscriptionsInteractor.commonSubscriptionsRepository
        return repository.subscriptionsService.logOut(repository.deviceDataProvider.token)
    }

    private fun updateUserAccessConditions(): Completable {
        return subscriptionsInteractor.commonSubscriptionsRepository.updateAccessConditions()
    }

    private fun syncProfile(): Completable {
        return profileInteractor.updateProfile()
            .onErrorResumeNext(::logErrorAndComplete)
    }

    private fun syncSubscriptions(): Completable {
        val repository = subscriptionsInteractor.commonSubscriptionsRepository
        val updateNotificationSubscription =
            subscriptionsInteractor.updateNotificationEndpointAddressIfNeeded()
        // The three steps run in sequence. A failure in any one skips the rest, and the whole
        // chain still completes after logging.
        val actualizeSubscriptions = repository.actualize()
        val updateSubscriptions = repository.updateSubscriptions()
        return updateNotificationSubscription
            .andThen(actualizeSubscriptions)
            .andThen(updateSubscriptions)
            .onErrorResumeNext(::logErrorAndComplete)
            .subscribeOn(Schedulers.io())
    }

    private fun syncSettings(): Completable {
        return applyProfileSettings()
            .onErrorResumeNext(::logErrorAndComplete)
            .subscribeOn(Schedulers.io())
    }

    private fun applyProfileSettings(): Completable {
        return profileInteractor.applyServerSettings()
    }

    private fun applyProfileSettingsToServer(): Completable {
        return profileInteractor.sendSettingsToServer()
    }

    private fun syncHistory(): Completable {
        return historyRepository.updateOnLogin()
            .onErrorResumeNext(::logErrorAndComplete)
            .subscribeOn(Schedulers.io())
    }

    private fun syncDocuments(): Completable {
        return commonDocumentsInteractor.syncDocumentsWithServer()
            .onErrorResumeNext(::logErrorAndComplete)
            .subscribeOn(Schedulers.io())
    }

    private fun sendIntegrationStatus(): Single<IntegrationResponse> {
        return trackingService.getIntegrationStatus(
            apiPathProvider.applicationPath,
            userIdentificationPrefs.token
        )
    }

    private fun saveJwtTokenOrThrowError(authResponse: AuthResponse) {
        // A non-empty error wins even when a JWT is also present.
        authResponse.error?.takeIf { it.isNotEmpty() }?.let {
            throw IllegalStateException(it)
        }
        authResponse.jwt?.takeIf { it.isNotEmpty() }?.let { jwt ->
            profileStorage.jwtToken = jwt
            // The token is written both to profileStorage.jwtToken and to prefs under
            // "pref_jwt_token".
            profileStorage.prefs.edit().putString("pref_jwt_token", profileStorage.jwtToken).apply()
            // The user id is the "sub" claim of the token payload
            val payload = String(
                Base64.decode(jwt.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                Charsets.UTF_8
            )
            val userId = JSONObject(payload).getString("sub")
            profileStorage.prefs.edit().putString("profile_user_id", userId).apply()
            return
        }
        // Reached when jwt is null or empty and there is no error text.
        throw IllegalStateException("JWT is empty")
    }

    private fun saveSocialNetworkAndAuthStatus() {
        // Throws IllegalStateException if the network was cleared after authorization. It runs
        // inside doOnComplete, so the throw reaches the subscriber as an error.
        val socialNetwork = checkNotNull(authRepository.socialNetwork)
        profileStorage.socialNetwork = socialNetwork.code
        profileStorage.authStatus = 0
    }

    private fun clearHistory() {
        historyRepository.historyModel.flush()
    }

    /**
     * Used as the onErrorResumeNext handler: it logs the error and replaces the failure with
     * completion, so one sync cannot fail the login.
     */
    private fun logErrorAndComplete(throwable: Throwable): Completable {
        Timber.e(throwable)
        return Completable.complete()
    }
}

/*
 * Starts background refreshes of mailing registration, push subscriptions and, for logged-in
 * users, user settings and documents. Each refresh is a separate fire-and-forget Rx chain on the
 * io scheduler. actualizeData builds each Completable from state read at call time, subscribes it
 * at once and logs any error with Timber. The chains don't wait for one another, so they may
 * finish in any order. The mailing chain is throttled by a stored timestamp. The subscriptions
 * chain runs the access-condition update, push-id migration or update, actualize and subscription
 * update strictly in sequence.
 */
package ru.cyvatix.screen.profile

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import cyvatix.common.locale.LocaleUtil
import cyvatix.shared.profile.domain.repository.ProfileRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletableNever
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.api.mailing.request.ActualizeRequestBody
import ru.cyvatix.api.subscriptions.params.SignatureParams
import ru.cyvatix.repositories.profile.MailingRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.screen.subscriptions.interactor.GcmDeleteResponseConsumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProfileDataUpdater(
    private val commonDocumentsInteractor: CommonDocumentsInteractor,
    private val mailingRepository: MailingRepository,
    private val profileRepository: ProfileRepository,
    private val profileStorage: ProfileStorage,
    private val rxSchedulers: RxSchedulers,
    private val settingsRepository: SettingsRepository,
    private val subscriptionsInteractor: CommonSubscriptionsInteractor
) {

    /**
     * The Disposables returned by subscribeBy are dropped, so these calls can't be cancelled from
     * here; the lint suppression covers that.
     */
    @SuppressLint("CheckResult")
    fun actualizeData() {
        // Mailing data is actualized at most once a day
        val mailingActualization: Completable = if (System.currentTimeMillis() -
            mailingRepository.appPreferences.lastMailingActualizationTimeMillis.get() < TimeUnit.DAYS.toMillis(1L)
        ) {
            // This branch is taken when less than a day has passed. For example, a last run 23 h
            // ago gives about 82,800,000 ms, which is under the 86,400,000 ms limit, so nothing is
            // sent.
            CompletableEmpty.INSTANCE
        } else {
            // The timestamp is written while the chain is being built, before the request is
            // subscribed, so a failed request is not retried until a day later.
            mailingRepository.appPreferences.lastMailingActualizationTimeMillis.set(System.currentTimeMillis())
            val mailingService = mailingRepository.mailingService
            val token = mailingRepository.deviceDataProvider.token
            val firebaseToken = mailingRepository.firebaseInstanceId.token()
            if (firebaseToken != null) {
                val serverSupportedLocale = LocaleUtil.getServerSupportedLocale()
                val currentCurrencyCode = mailingRepository.currenciesRepository.getCurrentCurrencyCode()
                val host = mailingRepository.deviceDataProvider.host
                val meta = ActualizeRequestBody.Meta("android", Build.VERSION.RELEASE)
                mailingService.actualize(
                    token,
                    ActualizeRequestBody(firebaseToken, "firebase", serverSupportedLocale, currentCurrencyCode, host, meta)
                )
            } else {
                CompletableNever.INSTANCE
            }
        }
        // Only the subscription moves to io; the timestamp write and token reads above have
        // already run on the calling thread.
        mailingActualization
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) }
            )

        // Connectivity is sampled once, when actualizeData runs; when offline, the whole
        // subscriptions chain is an empty Completable.
        val subscriptionsUpdate: Completable = when (subscriptionsInteractor.deviceDataProvider.isInternetAvailable()) {
            true -> {
                val subscriptionsRepository = subscriptionsInteractor.commonSubscriptionsRepository
                val accessConditionsUpdate = subscriptionsRepository.updateAccessConditions()
                val subscriptionsSync: Completable = Completable.defer { if (!subscriptionsRepository.haveAccessToSubscriptions()) {
                    Timber.w("Subscription service unavailable for non-logged users")
                    CompletableEmpty.INSTANCE
                } else if (!subscriptionsInteractor.deviceDataProvider.googlePlayServicesAvailable()) {
                    Timber.w("Google play services not available")
                    CompletableEmpty.INSTANCE
                } else {
                    val sharedPreferences = subscriptionsInteractor.firebaseRepository.sharedPreferences
                    // An empty string, which is also the default, counts as no legacy id; the !!
                    // relies on getString returning non-null.
                    val pushIdUpdate: Completable = if (sharedPreferences.getString("PROPERTY_DEVICE_ID", "")!!.isNotEmpty()) {
                        // A legacy GCM device id is still stored: drop its endpoint and switch to Firebase
                        Timber.tag("SubscriptionsInteractor").d("updatePushId : gcmDeviceId is not empty, migrating")
                        val firebaseToken = subscriptionsInteractor.firebaseInstanceId.token()
                        // These flags give Base64 with '-' and '_' in place of '+' and '/', no
                        // trailing '=' and no newlines.
                        val base64GcmPushId = Base64.encodeToString(
                            sharedPreferences.getString("PROPERTY_DEVICE_ID", "")!!.toByteArray(),
                            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
                        )
                        if (firebaseToken != null) {
                            val token = subscriptionsRepository.deviceDataProvider.token
                            // This deletes the endpoint registered under the old id; on success,
                            // GcmDeleteResponseConsumer receives the response together with the
                            // new Firebase token.
                            val endpointDeletion = subscriptionsRepository.subscriptionsService
                                .deleteNotificationEndpoint(token, base64GcmPushId, SignatureParams(token))
                                .doOnSuccess(
                                    GcmDeleteResponseConsumer(
                                        subscriptionsInteractor,
                                        firebaseToken
                                    )
                                )
                            CompletableFromSingle(endpointDeletion)
                        } else {
                            // Without a Firebase token the migration is skipped and the legacy id
                            // stays stored, so the next call tries again.
                            CompletableEmpty.INSTANCE
                        }
                    } else {
                        subscriptionsInteractor.updateNotificationEndpointAddressIfNeeded()
                    }
                    // andThen runs these steps one after another; an error in any step skips the
                    // rest and reaches the onError logger.
                    pushIdUpdate
                        .andThen(subscriptionsRepository.actualize())
                        .andThen(subscriptionsRepository.updateSubscriptions())
                } }
                // haveAccessToSubscriptions is checked when subscriptionsSync is subscribed, after
                // accessConditionsUpdate completes.
                accessConditionsUpdate.andThen(subscriptionsSync)
            }
            false -> CompletableEmpty.INSTANCE
        }
        subscriptionsUpdate
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) }
            )

        // Login state is checked at call time; the settings and documents requests are two more
        // independent chains.
        if (profileStorage.isLoggedIn) {
            // The returned email and phone number are copied into settings only after the request
            // succeeds.
            profileRepository.requestUserSettings()
                .doOnSuccess { settingsRepository.updateContacts(it.email, it.phoneNumber) }
                .subscribeOn(rxSchedulers.io())
                .subscribeBy(onError = { Timber.e(it) })

            commonDocumentsInteractor.syncDocumentsWithServer()
                .subscribeOn(rxSchedulers.io())
                .subscribeBy(onError = { Timber.e(it) })
        }
    }
}

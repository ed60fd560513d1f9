/*
 * Coordinates subscription data between the server API, local storage and preferences, and exposes
 * each operation as an Rx Completable. actualize sends device, token, currency and locale data to
 * the server. updateSubscriptions fetches the server's list and rebuilds the local database,
 * search markers and flexible-subscription table from it. updateAccessConditions refreshes the
 * user-required flag at most once a day, and haveAccessToSubscriptions reads that flag. Several
 * dependencies are public, and the helper classes alongside reach the DAO, database handler and
 * notification service through them.
 */
package ru.cyvatix.repositories.subscriptions

import cyvatix.common.locale.LocaleUtil
import cyvatix.common.preferences.AppPreferences

import io.reactivex.Completable

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

import ru.cyvatix.api.notifications.NotificationsService
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.api.subscriptions.objects.SubscriptionsApiModel
import ru.cyvatix.api.subscriptions.params.ActualizeParams
import ru.cyvatix.api.subscriptions.params.SubscriberParams
import ru.cyvatix.api.subscriptions.params.events.SubscriberMeta
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

import timber.log.Timber

open class CommonSubscriptionsRepository @Inject constructor(
     val appPreferences: AppPreferences,
     val deviceDataProvider: DeviceDataProvider,
    private val firebaseInstanceId: FirebaseInstanceIdInterface,
    val notificationsService: NotificationsService,
    private val profileStorage: ProfileStorage,
    private val searchDataRepository: SearchDataRepository,
    val subscriptionsDBHandler: SubscriptionsDBHandler,
    private val subscriptionsPrefs: SubscriptionsPreferences,
     val subscriptionsService: SubscriptionsService,
    statistics: SubscriptionsStatistics,
    val flexibleSubscriptionsDao: FlexibleSubscriptionsDao
) {
    /**
     * Wall-clock millis of the last access-conditions request; 0 means no request yet or the last
     * one failed, so the next call goes through.
     */
    private var lastActualizedTime: Long = 0

    /**
     * Lowercasing with Locale.ROOT keeps the currency independent of the device locale, e.g. "USD"
     * becomes "usd"; the device token is sent both as the call argument and inside the params.
     */
    open fun actualize(): Completable {
        val subscriptionsParams = ActualizeParams(
            subscriberParams = SubscriberParams(
                marker = deviceDataProvider.marker,
                deviceId = firebaseInstanceId.token(),
                currencyCode = appPreferences.currency.get().lowercase(Locale.ROOT),
                locale = LocaleUtil.getServerSupportedLocale(),
                host = deviceDataProvider.host,
                subscriberMeta = SubscriberMeta()
            ),
            token = deviceDataProvider.token
        )
        return subscriptionsService.actualize(deviceDataProvider.token, subscriptionsParams)
    }

    /**
     * Access goes to logged-in users, or to anyone while the server does not require a user; the
     * flag reads true until updateAccessConditions stores a server value.
     */
    open fun haveAccessToSubscriptions(): Boolean {
        return profileStorage.isLoggedIn || !subscriptionsPrefs.isUserRequired
    }

    /**
     * Only an HttpException with status 409 counts; any other error type or status returns false.
     */
    open fun subscriptionsNotSynchronizedWithServer(e: Throwable): Boolean {
        return e is HttpException && e.code() == SUBSCRIPTIONS_NOT_SYNCHRONIZED_WITH_SERVER_ERROR
    }

    open fun updateAccessConditions(): Completable {
        // With a one-day window, a call at time T after a request at T0 reaches the server only
        // when T > T0 + 86,400,000 ms, otherwise it completes at once. The timestamp is set before
        // the request, so calls made while it is in flight skip it. On error it is reset to 0, so
        // the next call retries.
        return if (System.currentTimeMillis() > lastActualizedTime + UPDATE_ACCESS_CONDITIONS_DELAY_MILLIS) {
            lastActualizedTime = System.currentTimeMillis()
            subscriptionsService.accessConditions(deviceDataProvider.token)
                .doOnSuccess { subscriptionsPrefs.isUserRequired = it.userRequired }
                .doOnError { lastActualizedTime = 0 }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /**
     * On success the response replaces local subscriptions, marks subscribed proposals in search
     * data and replaces flexible subscriptions; errors are logged and still reach the subscriber.
     */
    open fun updateSubscriptions(): Completable {
        return subscriptionsService.getSubscriptions(
            token = deviceDataProvider.token,
            host = deviceDataProvider.host,
            currencyCode = appPreferences.currency.get()
        )
            .doOnSuccess { response: SubscriptionsApiModel ->
                subscriptionsDBHandler.updateAllSubscriptions(response)
                searchDataRepository.markSubscribedProposals(response)
                // Removing before adding leaves the table with only the server's list rather than
                // a merge with stale rows.
                flexibleSubscriptionsDao.removeAll()
                flexibleSubscriptionsDao.addAll(response.flexibleSubscriptions.map { FlexibleSubscriptionDatabaseModel.fromApiModel(it) })
            }
            .doOnError { Timber.e("update subscriptions error :$it") }
            .ignoreElement()
    }

    /** Drops every locally stored flexible subscription when subscribed. */
    open fun cleanFlexibleSubscriptions(): Completable =
        Completable.fromAction(CleanFlexibleSubscriptionsAction(this))

    companion object {
        private const val SUBSCRIPTIONS_NOT_SYNCHRONIZED_WITH_SERVER_ERROR = 409
        // One day, 86,400,000 ms, is the minimum gap between access-conditions requests.
        private val UPDATE_ACCESS_CONDITIONS_DELAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}

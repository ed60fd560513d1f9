/*
 * Keeps the server's record of this device's push id in step with the current Firebase token,
 * using a shared-preferences entry as the last id that was sent. The update method compares the
 * stored id with the current token and picks one of three paths: do nothing, only save the id
 * locally, or send old and new ids to the subscriptions service. In the third path the new id is
 * saved only after the call completes. The error handler turns a 404 into success, so that case
 * also saves the new id.
 */
package ru.cyvatix.screen.subscriptions.interactor

import io.reactivex.Completable
import retrofit2.HttpException
import ru.cyvatix.api.subscriptions.params.DeviceIdUpdateParams
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider
import timber.log.Timber

class CommonSubscriptionsInteractor(
    val commonSubscriptionsRepository: CommonSubscriptionsRepository,
    val firebaseRepository: FirebaseRepository,
    val firebaseInstanceId: FirebaseInstanceIdInterface,
    val deviceDataProvider: DeviceDataProvider
) {

    /**
     * Both ids are read and compared when this method is called, not when the returned Completable
     * is subscribed. The preference writes run only after subscription.
     */
    fun updateNotificationEndpointAddressIfNeeded(): Completable {
        // A missing entry reads as empty, and the branch below treats that as "never stored".
        val oldFirebaseId = firebaseRepository.sharedPreferences.getString("PROPERTY_PUSH_ID_FIREBASE", "")
        val newFirebaseId: String? = firebaseInstanceId.token()
        // With no current token there is nothing to send. An unchanged id needs no server update.
        if (newFirebaseId == null || oldFirebaseId == newFirebaseId) {
            return Completable.complete()
        }

        // No id was stored yet: only remember the new one
        if (oldFirebaseId.isEmpty()) {
            return Completable.fromAction {
                firebaseRepository.sharedPreferences.edit().putString("PROPERTY_PUSH_ID_FIREBASE", newFirebaseId).apply()
            }
        }

        val token = commonSubscriptionsRepository.deviceDataProvider.token
        val params = DeviceIdUpdateParams(token, oldFirebaseId, newFirebaseId)
        // The same device token goes both in the call and inside the params object.
        val resultCompletable: Completable = commonSubscriptionsRepository.subscriptionsService.updateDeviceId(token, params)
        // The error handler sits before doOnComplete, so a 404 still leads to saving the new id.
        // Any other error skips the save, which leaves the old id stored and lets a later call
        // retry.
        return resultCompletable
            .onErrorResumeNext { this.handleUpdateDeviceIdError(it) }
            .doOnComplete {
                firebaseRepository.sharedPreferences.edit().putString("PROPERTY_PUSH_ID_FIREBASE", newFirebaseId).apply()
            }
    }

    /**
     * Logs every failure, including the 404 that it then swallows.
     */
    private fun handleUpdateDeviceIdError(throwable: Throwable): Completable {
        Timber.tag(TAG).e(throwable, "handleUpdateDeviceIdError error")
        // A device entry missing on the server is not treated as an error
        return if (throwable is HttpException && throwable.code() == 404) {
            Completable.complete()
        } else {
            Completable.error(throwable)
        }
    }

    companion object {
        private val TAG = "SubscriptionsInteractor"
    }
}

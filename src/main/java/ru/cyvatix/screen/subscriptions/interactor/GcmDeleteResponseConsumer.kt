/*
 * Handles the response to a push-entry deletion request. A 200 or 404 counts as deleted: it stores
 * the given push id and drops the stored device id. Any other code is only logged.
 */
package ru.cyvatix.screen.subscriptions.interactor

import io.reactivex.functions.Consumer
import retrofit2.Response
import timber.log.Timber

class GcmDeleteResponseConsumer(
    private val interactor: CommonSubscriptionsInteractor,
    private val firebasePushId: String
) : Consumer<Response<Unit>> {

    @Throws(Exception::class)
    override fun accept(response: Response<Unit>) {
        val code = response.raw().code
        // For example, a 500 lands here and leaves preferences untouched.
        if (code != 200 && code != 404) {
            Timber.tag(TAG).d("gcm entry was not deleted ")
        } else {
            Timber.tag(TAG).d("gcm entry was deleted ")
            // Two separate edits, each applied on its own.
            interactor.firebaseRepository.sharedPreferences.edit().putString("PROPERTY_PUSH_ID_FIREBASE", firebasePushId).apply()
            interactor.firebaseRepository.sharedPreferences.edit().remove("PROPERTY_DEVICE_ID").apply()
        }
    }

    companion object {
        private val TAG = "SubscriptionsInteractor"
    }
}

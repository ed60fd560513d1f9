/*
 * Adapts the Firebase Remote Config singleton to RemoteConfig. fetchAndActivate registers the
 * params' defaults, then fetches and activates, and on success emits into a relay that
 * observeInitialized waits on. The getters read the stored values by key, and the attachment and
 * single-value fetch methods throw UnsupportedOperationException.
 */
package cyvatix.common.remoteconfig.firebase

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.kotlin.CompletableTaskOnSubscribe
import com.ixdelia.utils.kotlin.SingleTaskOnSubscribe
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate

internal object FirebaseRemoteConfig : RemoteConfig {

    private val firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

    /**
     * BehaviorRelay replays its latest value, so callers that subscribe after activation complete
     * at once.
     */
    private val activationStream = BehaviorRelay.create<Unit>()

    /**
     * Both Firebase tasks start when this method is called, because they are built as arguments,
     * not on subscribe. For duplicate keys, associate keeps the last default. The Boolean result
     * passes through unchanged.
     */
    override fun fetchAndActivate(params: Set<RemoteConfigParam>): Single<Boolean> =
        CompletableCreate(CompletableTaskOnSubscribe(firebaseRemoteConfig.setDefaultsAsync(params.associate { it.key to it.defaultValue })))
            .andThen(SingleCreate(SingleTaskOnSubscribe(firebaseRemoteConfig.fetchAndActivate())))
            .doOnSuccess { activationStream.accept(Unit) }

    /**
     * Completes on the first successful activation and never completes if activation never
     * succeeds.
     */
    override fun observeInitialized(): Completable = activationStream.firstElement().ignoreElement()

    override fun getBoolean(param: RemoteConfigParam): Boolean = firebaseRemoteConfig.getBoolean(param.key)

    override fun getDouble(param: RemoteConfigParam): Double = firebaseRemoteConfig.getDouble(param.key)

    override fun getLong(param: RemoteConfigParam): Long = firebaseRemoteConfig.getLong(param.key)

    override fun getString(param: RemoteConfigParam): String = firebaseRemoteConfig.getString(param.key)

    override fun getAttachment(param: RemoteConfigParam): Map<String, String> = throw UnsupportedOperationException("Firebase doesn't support attachment")

    override fun fetchString(param: RemoteConfigParam): Single<String> = throw UnsupportedOperationException("Firebase doesn't support fetching single values")
}

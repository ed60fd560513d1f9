/*
 * Answers every remote config request from the param's default value and does no network work:
 * fetching and initialization complete at once, and each typed getter converts the default or
 * falls back to a zero value.
 */
package cyvatix.common.remoteconfig.stub

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Stand-in for a remote config service, for builds that have none (the SDK build): nothing is
 * fetched, and every param has its default value.
 */
object StubRemoteConfig : RemoteConfig {

    override fun fetchAndActivate(params: Set<RemoteConfigParam>): Single<Boolean> = Single.just(true)

    override fun observeInitialized(): Completable = Completable.complete()

    /**
     * A Boolean default is returned as is; any other default goes through its text, so "TRUE"
     * gives true, while other text or a null default gives false.
     */
    override fun getBoolean(param: RemoteConfigParam): Boolean = when (val value = param.defaultValue) {
        is Boolean -> value
        else -> value?.toString()?.toBoolean() ?: false
    }

    override fun getDouble(param: RemoteConfigParam): Double = when (val value = param.defaultValue) {
        is Number -> value.toDouble()
        else -> value?.toString()?.toDoubleOrNull() ?: 0.0
    }

    /**
     * A numeric default is cut by toLong, so 2.9 gives 2; the text "2.9" fails toLongOrNull and
     * gives 0.
     */
    override fun getLong(param: RemoteConfigParam): Long = when (val value = param.defaultValue) {
        is Number -> value.toLong()
        else -> value?.toString()?.toLongOrNull() ?: 0L
    }

    override fun getString(param: RemoteConfigParam): String = param.defaultValue?.toString() ?: ""

    override fun getAttachment(param: RemoteConfigParam): Map<String, String> = emptyMap()

    override fun fetchString(param: RemoteConfigParam): Single<String> = Single.just(getString(param))
}

package cyvatix.common.remoteconfig

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Values configured on a server. Until they are fetched, each getter gives the param's default.
 */
interface RemoteConfig {

    /**
     * Registers the defaults of [params], then fetches their values and makes them current.
     */
    fun fetchAndActivate(params: Set<RemoteConfigParam>): Single<Boolean>

    /**
     * Completes once values were fetched and made current for the first time.
     */
    fun observeInitialized(): Completable

    fun getBoolean(param: RemoteConfigParam): Boolean

    fun getDouble(param: RemoteConfigParam): Double

    fun getLong(param: RemoteConfigParam): Long

    fun getString(param: RemoteConfigParam): String

    /**
     * The extra values that come with the param's value.
     */
    fun getAttachment(param: RemoteConfigParam): Map<String, String>

    /**
     * Fetches the current value of one param.
     */
    fun fetchString(param: RemoteConfigParam): Single<String>
}

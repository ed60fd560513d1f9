/*
 * Resolves remote config values through a flag repository, using a persistent cache for fetched
 * variants and an in-memory cache for declared defaults. fetchAndActivate seeds the defaults first
 * and then fetches. Each getter reads the persistent cache, then the runtime cache, then a
 * zero-like fallback, and parses the variant's key field as the value.
 */
package cyvatix.common.remoteconfig.flagr

import android.content.Context
import cyvatix.common.flagr.domain.model.Flag
import cyvatix.common.flagr.domain.model.Variant
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import cyvatix.common.remoteconfig.flagr.cache.FlagrCache
import cyvatix.common.remoteconfig.flagr.cache.PersistentCache
import cyvatix.common.remoteconfig.flagr.cache.RuntimeCache
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FlagrRemoteConfig(
    context: Context,
    private val flagrRepository: FlagrRepository,
) : RemoteConfig {

    /**
     * Replays its latest Unit, so observeInitialized completes at once for subscribers that arrive
     * after the first successful activation.
     */
    private val activationStream: BehaviorRelay<Unit> = BehaviorRelay.create()

    private val persistentCache: FlagrCache = PersistentCache(context)
    private val runtimeCache: FlagrCache = RuntimeCache()

    /**
     * Builds one Flag per param inside fromCallable, so the work runs on the io scheduler, and
     * indexes the returned variants by flag key; only successful results reach the persistent
     * cache.
     */
    fun fetchActualValues(
        vararg params: RemoteConfigParam,
    ): Single<Map<String, Variant>> =
        Single.fromCallable {
            params
                .map { Flag(key = it.key) }
                .toTypedArray()
        }
            .flatMap(flagrRepository::requestEach)
            .map { it.associateBy(Variant::flagKey) }
            .doOnSuccess { persistentCache.putAll(it) }
            .subscribeOn(Schedulers.io())

    override fun fetchAndActivate(params: Set<RemoteConfigParam>): Single<Boolean> {
        // Defaults go to the runtime cache; fetched values override them via the persistent cache
        val writeDefaultsToMemory = Completable.fromAction {
            params
                .filter { it.defaultValue != null }
                .associate { param ->
                    param.key to Variant(param.key, param.defaultValue.toString(), emptyMap())
                }
                .also { runtimeCache.putAll(it) }
        }

        val fetchActual = fetchActualValues(*params.toTypedArray())

        // The relay fires only if the fetch succeeds; an error propagates, and observeInitialized
        // keeps waiting.
        return writeDefaultsToMemory
            .andThen(fetchActual)
            .map { true }
            .doOnSuccess { activationStream.accept(Unit) }
    }

    /**
     * Always queries the repository rather than the caches, and gives an empty string when the
     * response has no variant for the key.
     */
    override fun fetchString(param: RemoteConfigParam): Single<String> =
        fetchActualValues(param)
            .map { it[param.key]?.key ?: "" }

    override fun getAttachment(param: RemoteConfigParam): Map<String, String> {
        return persistentCache[param.key]?.attachment
            ?: runtimeCache[param.key]?.attachment
            ?: emptyMap()
    }

    /**
     * Any cached value that is not null decides the result: a persistent "yes" gives false without
     * reaching the runtime default, since toBoolean accepts only "true", ignoring case.
     */
    override fun getBoolean(param: RemoteConfigParam): Boolean {
        return persistentCache[param.key]?.key?.toBoolean()
            ?: runtimeCache[param.key]?.key?.toBoolean()
            ?: false
    }

    /**
     * Unlike getBoolean, an unparseable persistent value falls through: "abc" there with a runtime
     * default of 1.5, stored as "1.5", yields 1.5.
     */
    override fun getDouble(param: RemoteConfigParam): Double {
        return persistentCache[param.key]?.key?.toDoubleOrNull()
            ?: runtimeCache[param.key]?.key?.toDoubleOrNull()
            ?: 0.0
    }

    override fun getLong(param: RemoteConfigParam): Long {
        return persistentCache[param.key]?.key?.toLongOrNull()
            ?: runtimeCache[param.key]?.key?.toLongOrNull()
            ?: 0L
    }

    override fun getString(param: RemoteConfigParam): String {
        return persistentCache[param.key]?.key
            ?: runtimeCache[param.key]?.key
            ?: ""
    }

    override fun observeInitialized(): Completable =
        activationStream
            .firstElement()
            .ignoreElement()
}

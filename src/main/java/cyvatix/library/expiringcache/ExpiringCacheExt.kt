package cyvatix.library.expiringcache

import com.google.android.gms.internal.gtm.ExpiringCache
import io.reactivex.Single

/**
 * The cached value when there is one; else the result of load, which is then stored. Failed loads
 * are not stored.
 */
fun <K, V> ExpiringCache<K, V>.getOrLoad(key: K, load: Single<V>): Single<V> =
    Single.defer {
        val cached = get(key)
        if (cached != null) Single.just(cached) else load.doOnSuccess { set(key, it) }
    }

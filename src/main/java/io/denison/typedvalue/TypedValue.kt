package io.denison.typedvalue

import io.reactivex.Observable

/**
 * One value of type T kept in [delegate] under [key]; [defaultValue] is what a subclass reads
 * while nothing is stored.
 */
abstract class TypedValue<T>(
    val delegate: KeyValueDelegate,
    val key: String?,
    val defaultValue: T
) {

    abstract fun get(): T

    abstract fun set(value: T)

    val isSet: Boolean
        get() = delegate.contains(key)

    fun remove() {
        delegate.remove(key)
    }

    /**
     * Emits the current value on subscription and again each time this key is written or removed;
     * a null value is not emitted.
     */
    fun asObservable(): Observable<T & Any> = Observable.create { emitter ->
        val listener: (String?) -> Unit = { changedKey ->
            if (changedKey == key && !emitter.isDisposed) {
                get()?.let { emitter.onNext(it) }
            }
        }
        delegate.addListener(listener)
        emitter.setCancellable { delegate.removeListener(listener) }
        get()?.let { emitter.onNext(it) }
    }
}

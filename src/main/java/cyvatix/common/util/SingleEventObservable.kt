package cyvatix.common.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

open class SingleEventObservable<E : Any> {
    private val source: PublishSubject<E> = PublishSubject.create()

    // Events are replayed to later subscribers until one of them has received each event
    val observable: Observable<E> = source.map(::Wrapper)
        .replay()
        .autoConnect(0)
        .filter { it.isPending.get() }
        .doOnNext { it.isPending.set(false) }
        .map { it.value as E }

    fun onNext(event: E) {
        source.onNext(event)
    }

    /**
     * Wrapping happens before replay, so all subscribers share one instance. The first to receive
     * an event clears isPending and later ones skip it.
     */
    private class Wrapper(val value: Any?) {
        val isPending = AtomicBoolean(true)
    }
}

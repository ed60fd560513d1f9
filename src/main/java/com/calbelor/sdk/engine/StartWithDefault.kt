package com.calbelor.sdk.engine

import io.reactivex.Observable
import io.reactivex.functions.Function

// Emits the default stream until the original one emits, then continues with the original.
class StartWithDefault<T>(val observable: Observable<T>) :
    Function<Observable<T>, Observable<T>> {
    override fun apply(original: Observable<T>): Observable<T> {
        // Both sources are subscribed at once. The original's items are buffered until the default
        // stops at the original's first item.
        return Observable.concatEager(listOf(observable.takeUntil(original), original))
    }
}

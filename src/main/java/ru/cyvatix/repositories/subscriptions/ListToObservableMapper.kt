/*
 * Rx function that flattens a list into an Observable emitting each element in order; an empty
 * list just completes.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ListToObservableMapper : Function<List<Any>, ObservableSource<Any>> {
    override fun apply(payload: List<Any>): ObservableSource<Any> = Observable.fromIterable(payload)
}

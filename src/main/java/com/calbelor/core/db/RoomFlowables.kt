package com.calbelor.core.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposables

/**
 * Runs [query] now and again after every change of [tables], as Room's observable queries do. A
 * null result emits nothing.
 */
internal fun <T : Any> RoomDatabase.observeQuery(tables: Array<String>, query: () -> T?): Flowable<T> =
    Flowable.create<Unit>({ emitter ->
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: MutableSet<String>) {
                if (!emitter.isCancelled) emitter.onNext(Unit)
            }
        }
        if (!emitter.isCancelled) {
            invalidationTracker.addObserver(observer)
            emitter.setDisposable(Disposables.fromAction { invalidationTracker.removeObserver(observer) })
        }
        if (!emitter.isCancelled) emitter.onNext(Unit)
    }, BackpressureStrategy.LATEST)
        .concatMapMaybe { Maybe.fromCallable(query) }

/*
 * Collects RxJava subscriptions in one CompositeDisposable so they can be disposed of together.
 */
package com.calbelor.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface CompositeDisposableComponent {

    fun resetCompositeDisposable()

    fun Disposable.keepUntilDestroy()

    class Impl : CompositeDisposableComponent {

        var composite = CompositeDisposable()

        override fun Disposable.keepUntilDestroy() {
            composite.add(this)
        }

        override fun resetCompositeDisposable() {
            // clear disposes every held item but keeps the composite reusable, unlike dispose.
            composite.clear()
        }

    }

}

package com.calbelor.utils

import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription until the component resets its disposables.
 */
fun CompositeDisposableComponent.keepUntilDestroy(disposable: Disposable) = disposable.keepUntilDestroy()

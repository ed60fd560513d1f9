package androidx.lifecycle

import io.reactivex.disposables.CompositeDisposable

/**
 * The [compositeDisposable] of this ViewModel, in the form the find-a-ticket screens call it.
 */
fun ViewModel.getCompositeDisposable(): CompositeDisposable = compositeDisposable

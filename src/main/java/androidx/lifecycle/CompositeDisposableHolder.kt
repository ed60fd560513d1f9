package androidx.lifecycle

import io.reactivex.disposables.CompositeDisposable
import java.io.Closeable

private const val COMPOSITE_DISPOSABLE_KEY = "androidx.lifecycle.CompositeDisposableHolder.KEY"

/**
 * The [CompositeDisposable] of this ViewModel: created on first use and kept in the ViewModel's
 * tags, so it is disposed when the ViewModel is cleared (ViewModel.clear closes Closeable tags).
 * Like viewModelScope, it lives in this package to reach the package-private tag methods.
 */
val ViewModel.compositeDisposable: CompositeDisposable
    get() {
        val holder: CompositeDisposableHolder? = getTag(COMPOSITE_DISPOSABLE_KEY)
        if (holder != null) {
            return holder.compositeDisposable
        }
        return setTagIfAbsent(COMPOSITE_DISPOSABLE_KEY, CompositeDisposableHolder()).compositeDisposable
    }

private class CompositeDisposableHolder(val compositeDisposable: CompositeDisposable = CompositeDisposable()) :
    Closeable {
    /**
     * Closing disposes the composite, so anything added afterwards is disposed at once.
     */
    override fun close() {
        compositeDisposable.dispose()
    }
}

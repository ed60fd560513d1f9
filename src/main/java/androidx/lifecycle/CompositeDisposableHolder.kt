package androidx.lifecycle

import io.reactivex.disposables.CompositeDisposable
import java.io.Closeable

private class CompositeDisposableHolder(val compositeDisposable: CompositeDisposable = CompositeDisposable()) :
    Closeable {
    /**
     * Closing disposes the composite, so anything added afterwards is disposed at once.
     */
    override fun close() {
        compositeDisposable.dispose()
    }
}

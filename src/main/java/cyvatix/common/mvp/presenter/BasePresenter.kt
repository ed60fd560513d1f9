/*
 * Ties RxJava subscriptions to the view's attachment. Each subscribeUntilDetach overload
 * subscribes the source, adds the resulting Disposable to detachDisposables and returns it.
 * Overloads without an error handler pass logError. The extension forms only forward to the plain
 * forms. detachView disposes everything collected and then nulls the view.
 */
package cyvatix.common.mvp.presenter

import androidx.annotation.CallSuper
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Holds the view between [attachView] and [detachView]. Every subscription made through
 * [subscribeUntilDetach] or handed to [untilDetach] is disposed when the view detaches.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V> {

    /**
     * Created once per presenter and reused across every attach and detach cycle.
     */
    private val detachDisposables = CompositeDisposable()

    /**
     * The attached view, or null while no view is attached.
     */
    var view: V? = null
        /**
         * Only attachView and detachView change it, so subclasses reading it inside callbacks must
         * expect null after a detach.
         */
        private set

    @CallSuper
    override fun attachView(view: V) {
        this.view = view
    }

    @CallSuper
    override fun detachView() {
        // clear() keeps the container usable for the subscriptions of the next attach.
        detachDisposables.clear()
        // Nulled after the subscriptions are disposed, so a callback still running before disposal
        // still sees the view.
        view = null
    }

    /**
     * A disposable added while no view is attached is kept until the next detachView disposes it.
     */
    protected fun untilDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    /**
     * Both this form and the plain one compile to untilDetach(Disposable), so the extension needs
     * a distinct JVM name.
     */
    @JvmName("untilDetachExtension")
    protected fun Disposable.untilDetach() {
        detachDisposables.add(this)
    }

    /**
     * Overloads without onError pass logError, so a failing source is logged instead of going to
     * the default RxJava error handler.
     */
    protected fun <T : Any> subscribeUntilDetach(source: Observable<T>, onNext: (T) -> Unit): Disposable =
        subscribeUntilDetach(source, onNext, ::logError)

    protected fun <T : Any> subscribeUntilDetach(
        source: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = source.subscribe(onNext, onError).also(::untilDetach)

    /**
     * The same as the Observable form above, under the argument names the location picker uses.
     */
    protected fun <T : Any> subscribeUntilDetach(
        source1: ObservableSource<T>,
        subscriber: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = subscribeUntilDetach(source1 as? Observable<T> ?: Observable.wrap(source1), subscriber, onError)

    protected fun <T : Any> subscribeUntilDetach(source: Single<T>, onSuccess: (T) -> Unit): Disposable =
        subscribeUntilDetach(source, onSuccess, ::logError)

    /**
     * A Single succeeds at most once, but its disposable is still kept so that a detach before
     * success cancels it.
     */
    protected fun <T : Any> subscribeUntilDetach(
        source: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = source.subscribe(onSuccess, onError).also(::untilDetach)

    protected fun subscribeUntilDetach(source: Completable, onComplete: () -> Unit): Disposable =
        subscribeUntilDetach(source, onComplete, ::logError)

    protected fun subscribeUntilDetach(
        source: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = source.subscribe(onComplete, onError).also(::untilDetach)

    @JvmName("subscribeUntilDetachExtension")
    protected fun <T : Any> Observable<T>.subscribeUntilDetach(onNext: (T) -> Unit): Disposable =
        subscribeUntilDetach(this, onNext)

    @JvmName("subscribeUntilDetachExtension")
    protected fun <T : Any> Observable<T>.subscribeUntilDetach(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = subscribeUntilDetach(this, onNext, onError)

    @JvmName("subscribeUntilDetachExtension")
    protected fun <T : Any> Single<T>.subscribeUntilDetach(onSuccess: (T) -> Unit): Disposable =
        subscribeUntilDetach(this, onSuccess)

    /**
     * onSuccess defaults to a no-op, so a caller can write single.subscribeUntilDetach(onError = {
     * … }) when only failures matter.
     */
    @JvmName("subscribeUntilDetachExtension")
    protected fun <T : Any> Single<T>.subscribeUntilDetach(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit
    ): Disposable = subscribeUntilDetach(this, onSuccess, onError)

    @JvmName("subscribeUntilDetachExtension")
    protected fun Completable.subscribeUntilDetach(onComplete: () -> Unit): Disposable =
        subscribeUntilDetach(this, onComplete)

    @JvmName("subscribeUntilDetachExtension")
    protected fun Completable.subscribeUntilDetach(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = subscribeUntilDetach(this, onComplete, onError)

    // Without an error handler an error would reach RxJavaPlugins and crash the app, so it is logged.
    private fun logError(throwable: Throwable) {
        // Timber.e sends the throwable to the planted trees; with no tree planted it is dropped.
        Timber.e(throwable)
    }
}

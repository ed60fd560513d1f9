package ru.cyvatix.mvp.util

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import com.hannesdorfmann.mosby.mvp.NoOp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.Objects

import timber.log.Timber

/**
 * Holds the view between attach and detach, and clears the managed Rx subscriptions on detach.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V> {

    private val disposables = CompositeDisposable()

    private var view: V? = null

    var isViewAttached = false
        private set

    override fun attachView(view: V) {
        Timber.i(javaClass.simpleName + " attachView()")
        isViewAttached = true
        this.view = view
    }

    @Suppress("UNCHECKED_CAST")
    override fun detachView(retainInstance: Boolean) {
        Timber.i(javaClass.simpleName + " detachView()")

        // clear() disposes current subscriptions but leaves the container usable for subscriptions
        // added after a later attach.
        disposables.clear()

        // Swap the view for a no-op proxy so calls after detaching are ignored
        if (view != null) {
            // The view interface comes from the direct superclass's first type argument, so a
            // subclass must extend BasePresenter with a concrete view interface, or this cast
            // throws.
            val superClass = javaClass.genericSuperclass as ParameterizedType?
            val viewInterface = superClass!!.actualTypeArguments[0] as Class<*>

            view = Proxy.newProxyInstance(
                viewInterface.classLoader,
                arrayOf<Class<*>>(viewInterface),
                NoOp.DEFAULT_VALUE
            ) as V
        }

        isViewAttached = false
    }

    /**
     * Throws until attachView has been called once; after a detach it returns the no-op proxy.
     */
    protected fun getView(): V =
        Objects.requireNonNull<V>(view, "MvpView reference is null. Have you called attachView()?")

    protected fun manageSubscription(subscription: Disposable) {
        disposables.add(subscription)
    }
}

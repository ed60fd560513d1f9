/*
 * Mosby presenter base that holds the attached view and the Rx subscriptions tied to it.
 * attachView stores the view and marks it attached. detachView disposes every managed subscription
 * and swaps the view for a no-op proxy, so late callbacks hit a harmless stub. The view getter
 * throws if attachView was never called.
 */
package ru.cyvatix.mvp.util

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.Objects

import timber.log.Timber

open class BasePresenter<V : MvpView> : MvpPresenter<V> {

    /**
     * clear() rather than dispose() keeps the composite usable, so subscriptions added after a
     * later attachView are still tracked.
     */
    val disposables = CompositeDisposable()

    private var viewRef: V? = null

    var isViewAttached = false
        private set

    override fun attachView(view: V) {
        Timber.i(javaClass.simpleName + " attachView()")
        isViewAttached = true
        this.viewRef = view
    }

    @Suppress("UNCHECKED_CAST")
    override fun detachView(retainInstance: Boolean) {
        Timber.i(javaClass.simpleName + " detachView()")

        disposables.clear()

        // Swap the view for a no-op proxy so calls after detaching are ignored
        if (viewRef != null) {
            // The view interface is read from the subclass's generic superclass argument. The
            // subclass must therefore directly extend BasePresenter with a concrete view interface
            // as its first type argument.
            val superClass = javaClass.genericSuperclass as ParameterizedType?
            val viewInterface = superClass!!.actualTypeArguments[0] as Class<*>

            viewRef = Proxy.newProxyInstance(
                viewInterface.classLoader,
                arrayOf<Class<*>>(viewInterface),
                NO_OP_HANDLER
            ) as V
        }

        isViewAttached = false
    }

    val view: V
        get() = Objects.requireNonNull<V>(viewRef, "MvpView reference is null. Have you called attachView()?")

    fun manageSubscription(subscription: Disposable) {
        disposables.add(subscription)
    }

    private companion object {
        /** Does nothing and answers every call with the return type's default (0, false, null). */
        val NO_OP_HANDLER = InvocationHandler { _, method, _ ->
            when (method.returnType) {
                // Primitive return types need a non-null default, because a proxy returning null
                // for a primitive method throws NullPointerException when unboxed.
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Short.TYPE -> 0.toShort()
                java.lang.Byte.TYPE -> 0.toByte()
                java.lang.Character.TYPE -> 0.toChar()
                else -> null
            }
        }
    }
}

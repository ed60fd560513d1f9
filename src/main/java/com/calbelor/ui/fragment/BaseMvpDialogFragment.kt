/*
 * Base for MVP dialogs. It inflates getLayoutId as the content and attaches the fragment to a
 * presenter that is built on first use, once the view exists. When the view goes, it clears the Rx
 * subscriptions and detaches the presenter, while the fragment instance itself is retained across
 * configuration changes.
 */
package com.calbelor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import cyvatix.common.navigation.SavableFragment

import io.reactivex.disposables.CompositeDisposable

import ru.cyvatix.core.R

abstract class BaseMvpDialogFragment : DialogFragment(), MvpView, SavableFragment {

    private val presenter: MvpPresenter<*> by lazy { createPresenter() }

    abstract fun createPresenter(): MvpPresenter<*>

    protected val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(getLayoutId(), container, false)

    override fun onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the dialog's teardown on a
        // configuration change from reaching the fragment as a dismiss.
        if (retainInstance) dialog?.setDismissMessage(null)
        disposables.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (presenter as MvpPresenter<MvpView>).attachView(this)
    }

    override fun takeSnapshot(): Any? = null

    /**
     * Held only for subclasses to read through snapshot; takeSnapshot saves nothing back.
     */
    private var _snapshot: Any? = null

    override fun setInitialSnapshot(snapshot: Any?) {
        @Suppress("UNCHECKED_CAST")
        _snapshot = snapshot
    }

    protected val snapshot: Any? get() = _snapshot

    @LayoutRes open fun getLayoutId(): Int = 0
}

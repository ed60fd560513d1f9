package com.calbelor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.view.MvpDialogFragment
import cyvatix.common.navigation.SavableFragment

import io.reactivex.disposables.CompositeDisposable

import ru.cyvatix.core.R

abstract class BaseMvpDialogFragment<V : MvpView, P : MvpPresenter<in V>, S> : MvpDialogFragment<V, P>(), SavableFragment {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog gets no platform title, and the app's dialog style is applied.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(getLayoutId(), container, false)

    override fun onDestroyView() {
        // This keeps the retained dialog from being dismissed during view teardown on
        // configuration change.
        if (retainInstance) dialog?.setDismissMessage(null)
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Defaults to saving nothing. Subclasses override this to supply their state.
     */
    override fun takeSnapshot(): S? = null

    private var _snapshot: S? = null

    override fun setInitialSnapshot(snapshot: Any?) {
        @Suppress("UNCHECKED_CAST")
        _snapshot = snapshot as? S
    }

    protected val snapshot: S? get() = _snapshot

    /**
     * onCreateView inflates whatever id this returns, so subclasses override it.
     */
    @LayoutRes open fun getLayoutId(): Int = 0
}

/*
 * Ties a presenter's lifetime to window attachment. The presenter is built lazily on first use,
 * gets this view on attach, and is detached before the view leaves the window; both steps are
 * skipped in the layout editor.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.util.AttributeSet
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MultiChoiceFilterMvpView<V : MvpView, P : MvpPresenter<in V>>(context: Context, attrs: AttributeSet) : MultiChoiceFilterView(context, attrs) {

    val presenter by lazy(LazyThreadSafetyMode.NONE) {
        createPresenter()
    }

    /**
     * Assumes the subclass itself implements V; override this when it does not.
     */
    @Suppress("UNCHECKED_CAST")
    open val mvpView: V
        get() = this as V

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            presenter.attachView(mvpView)
        }
    }

    override fun onDetachedFromWindow() {

        if (!isInEditMode) {
            presenter.detachView()
        }

        super.onDetachedFromWindow()
    }

    abstract fun createPresenter(): P
}

package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

/**
 * For DialogFragments which use MVP.
 *
 * Guarantees attaching/detaching views to/from presenter.
 */
abstract class MvpDialogFragment<V : MvpView, P : MvpPresenter<in V>> : DialogFragment(), MvpView {

    /**
     * Get or create a presenter.
     */
    private val presenter: P by lazy { createPresenter() }

    /**
     * Must return an instance of presenter of type [P].
     */
    abstract fun createPresenter(): P

    @CallSuper
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }
}

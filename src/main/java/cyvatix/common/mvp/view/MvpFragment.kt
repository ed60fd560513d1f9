package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

/**
 * For Fragments which use MVP.
 *
 * Guarantees attaching/detaching views to/from presenter.
 */
abstract class MvpFragment<V : MvpView, P : MvpPresenter<in V>> : Fragment(), MvpView {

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
        // Detach before the superclass tears the view down, so the presenter stops using it first.
        presenter.detachView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach only after the view exists. The cast is unchecked, so a subclass that does not
        // implement V fails later, where the presenter uses it.
        presenter.attachView(this as V)
    }
}

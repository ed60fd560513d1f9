package cyvatix.common.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

/**
 * For ViewGroups which use MVP.
 *
 * Guarantees attaching/detaching views to/from presenter.
 */
abstract class MvpLinearLayout<V : MvpView, P : MvpPresenter<in V>>(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), MvpView {

    /**
     * Get or create a presenter.
     */
    val presenter: P by lazy { createPresenter() }

    /**
     * Must return an instance of presenter of type [P].
     */
    abstract fun createPresenter(): P

    /**
     * Returns [MvpView] for the given [P]. The default implementation returns `this`.
     */
    open val mvpView: V
        get() = this as V

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, the lazy presenter is never created or attached.
        if (!isInEditMode) {
            // Attach after the superclass call, so the view is fully attached first.
            presenter.attachView(mvpView)
        }
    }

    override fun onDetachedFromWindow() {
        // Detach before the superclass call, mirroring the attach order. Edit mode skips it, since
        // nothing was attached.
        if (!isInEditMode) {
            presenter.detachView()
        }
        super.onDetachedFromWindow()
    }
}

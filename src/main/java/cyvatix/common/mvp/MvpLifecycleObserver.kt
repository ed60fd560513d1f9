package cyvatix.common.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Attaches [view] to the presenter when the observed lifecycle is created and detaches it when
 * that lifecycle is destroyed. The presenter is asked from [presenterProvider] on each event.
 */
class MvpLifecycleObserver<V : MvpView>(
    private val view: V,
    private val presenterProvider: () -> MvpPresenter<in V>
) : LifecycleEventObserver {

    private var attached = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> if (!attached) {
                presenterProvider().attachView(view)
                attached = true
            }
            Lifecycle.Event.ON_DESTROY -> if (attached) {
                presenterProvider().detachView()
                attached = false
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}

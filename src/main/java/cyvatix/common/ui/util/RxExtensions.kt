/*
 * Disposes a subscription when its lifecycle owner is destroyed.
 */
package cyvatix.common.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

fun Disposable.disposeOnDestroy(owner: LifecycleOwner) {
    val lifecycle: Lifecycle = owner.lifecycle
    val listener = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // DESTROYED is the lowest state, so this fires only on destruction; the observer
            // removes itself before disposing.
            if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
                lifecycle.removeObserver(this)
                dispose()
            }
        }
    }
    lifecycle.addObserver(listener)
}

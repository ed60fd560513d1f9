/*
 * Lets several focus listeners share one view, which holds only one: addOnFocusChangeListener
 * installs a composite that is itself a set of listeners and passes each focus change to all of
 * them in insertion order. A listener added twice is called only once.
 */
package cyvatix.flights.booking.assisted.util

import android.view.View

internal class CompositeOnFocusChangeListener(
    vararg listeners: View.OnFocusChangeListener
) : View.OnFocusChangeListener, MutableSet<View.OnFocusChangeListener> by listeners.toMutableSet() {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        forEach { it.onFocusChange(view, hasFocus) }
    }
}

internal fun View.addOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
    (this.onFocusChangeListener as? CompositeOnFocusChangeListener ?: CompositeOnFocusChangeListener().apply {
        // Если кто-то уже успел добавить OnFocusChangeListener, то пусть он тоже участвует.
        this@addOnFocusChangeListener.onFocusChangeListener?.let { add(it) }
        this@addOnFocusChangeListener.onFocusChangeListener = this
    }).add(onFocusChangeListener)
}

/**
 * Does nothing unless the view's current listener is the composite.
 */
internal fun View.removeOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
    (this.onFocusChangeListener as? CompositeOnFocusChangeListener)?.remove(onFocusChangeListener)
}

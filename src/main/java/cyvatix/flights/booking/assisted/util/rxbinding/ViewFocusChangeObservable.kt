/*
 * Turns focus gains and losses of a View into an Observable of Booleans, one Listener per
 * subscriber. The listener is registered and removed through the project's add/remove focus
 * helpers, and disposal removes only this subscription's listener.
 */
package cyvatix.flights.booking.assisted.util.rxbinding

import android.view.View
import cyvatix.flights.booking.assisted.util.addOnFocusChangeListener
import cyvatix.flights.booking.assisted.util.removeOnFocusChangeListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewFocusChangeObservable(
    private val view: View,
) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.addOnFocusChangeListener(listener)
    }

    class Listener(
        val view: View,
        val observer: Observer<in Boolean>,
    ) : MainThreadDisposable(), View.OnFocusChangeListener {

        /**
         * Emits true when the view gains focus and false when it loses it.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!isDisposed) {
                observer.onNext(hasFocus)
            }
        }

        override fun onDispose() {
            view.removeOnFocusChangeListener(this)
        }
    }
}

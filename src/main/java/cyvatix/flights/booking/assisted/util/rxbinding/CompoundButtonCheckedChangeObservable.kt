/*
 * Turns checked-state changes of a CompoundButton into an Observable of Booleans, one Listener per
 * subscriber. Because setOnCheckedChangeListener holds a single listener, each subscription
 * replaces the one set before it, and disposing clears the slot to null.
 */
package cyvatix.flights.booking.assisted.util.rxbinding

import android.widget.CompoundButton
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class CompoundButtonCheckedChangeObservable(private val view: CompoundButton) :
    Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        val listener = Listener(view, observer)
        // The observer receives its disposable before the listener is attached, so it can cancel
        // before any event reaches it.
        observer.onSubscribe(listener)
        view.setOnCheckedChangeListener(listener)
    }

    class Listener(
        val view: CompoundButton,
        val observer: Observer<in Boolean>,
    ) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (!isDisposed) {
                observer.onNext(isChecked)
            }
        }

        override fun onDispose() {
            view.setOnCheckedChangeListener(null)
        }
    }
}

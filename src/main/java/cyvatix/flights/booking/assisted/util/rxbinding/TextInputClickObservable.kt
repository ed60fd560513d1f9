/*
 * Turns finger lifts on a TextInputEditText into an Observable of Unit, one Listener per
 * subscriber. The touch listener occupies the view's single touch-listener slot until disposal
 * clears it.
 */
package cyvatix.flights.booking.assisted.util.rxbinding

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextInputClickObservable(
    private val view: TextInputEditText,
) : Observable<Unit>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnTouchListener(listener)
    }

    class Listener(
        val view: View,
        val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnTouchListener {

        /**
         * Only ACTION_UP emits, so a press followed by a lift gives one item rather than one per
         * down, move and up event.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (!isDisposed && event.action == MotionEvent.ACTION_UP) {
                // performClick keeps the view's click handling and accessibility click events in
                // step with the emitted item.
                v.performClick()
                observer.onNext(Unit)
            }
            // Returning false leaves the touch unconsumed, so the edit text still handles it, for
            // example moving focus and the cursor.
            return false
        }

        override fun onDispose() {
            view.setOnTouchListener(null)
        }
    }
}

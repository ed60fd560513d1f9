/*
 * Turns text edits of a TextView into an Observable of the current text, one Listener per
 * subscriber. Since TextWatchers are added rather than replaced, several subscriptions can run
 * side by side, and each disposal removes only its own watcher. Nothing is emitted at subscribe
 * time, only on later changes.
 */
package cyvatix.flights.booking.assisted.util.rxbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewTextChangesObservable(
    private val view: TextView,
) : Observable<String>() {

    override fun subscribeActual(observer: Observer<in String>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class Listener(
        val view: TextView,
        val observer: Observer<in String>,
    ) : MainThreadDisposable(), TextWatcher {

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Fires after the text has changed, both for typing and for programmatic setText calls.
         * toString copies the text so later edits do not alter a value already emitted.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(s.toString())
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}

package cyvatix.flights.booking.assisted.util.rxbinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.CheckResult
import io.reactivex.Observable

/**
 * The text after each change. The current text is not emitted on subscribe.
 */
@CheckResult
fun TextView.textChanges(): Observable<String> = TextViewTextChangesObservable(this)

/**
 * The focus state after each change. The current state is not emitted on subscribe.
 */
@CheckResult
fun View.focusChanges(): Observable<Boolean> = ViewFocusChangeObservable(this)

/**
 * The checked state after each change. The current state is not emitted on subscribe.
 */
@CheckResult
fun CompoundButton.checkedChanges(): Observable<Boolean> = CompoundButtonCheckedChangeObservable(this)

/*
 * Provides an extension that exposes a TextInputEditText's touch-release clicks as an Observable.
 */
@file:JvmName("TextInputClickObservableKt")

package cyvatix.flights.booking.assisted.util.rxbinding

import androidx.annotation.CheckResult
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Observable

@CheckResult
fun TextInputEditText.textInputClicks(): Observable<Unit> = TextInputClickObservable(this)

/*
 * A callable that, when invoked, runs the wrapped callback on the main thread 400 ms later.
 */
package cyvatix.flights.booking.paymentsuccess.impl.view.animation

import android.os.Handler
import android.os.Looper

internal class DelayedDisappearAction(
    private val onDisappearAction: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed({ onDisappearAction() }, 400)
    }
}

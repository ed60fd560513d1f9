package cyvatix.common.ui.util

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * A click listener that ignores repeated taps: after a click reaches [onSafeClick], further clicks
 * within [CLICK_INTERVAL_MS] are dropped.
 */
abstract class MonkeySafeClickListener : View.OnClickListener {

    private val preventer = DoubleClickPreventer(CLICK_INTERVAL_MS, TimeUnit.MILLISECONDS)

    final override fun onClick(v: View) {
        if (preventer.preventDoubleClick()) return
        onSafeClick(v)
    }

    abstract fun onSafeClick(v: View)

    private companion object {
        const val CLICK_INTERVAL_MS = 300L
    }
}

/**
 * Sets a [MonkeySafeClickListener] that calls [listener] with the clicked view.
 */
fun View.onSafeClick(listener: (View) -> Unit) {
    setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) = listener(v)
    })
}

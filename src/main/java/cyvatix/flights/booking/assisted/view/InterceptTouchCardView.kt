package cyvatix.flights.booking.assisted.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * A CardView that claims every touch gesture for itself, so its children never receive touch
 * events.
 */
class InterceptTouchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}

/*
 * Routes link taps in a TextView to a callback: only finger-up events are handled here, the touch
 * point is mapped to a character offset, and the url of the first URLSpan at that offset is passed
 * to action.
 */
package cyvatix.common.ui.util.textview

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class TextViewLinkHandler(val action: (url: String) -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        var x = event.x.toInt()
        var y = event.y.toInt()

        // Padding and scroll are applied so the point is in layout coordinates, not view
        // coordinates.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val urls = buffer.getSpans(off, off, URLSpan::class.java)

        if (urls.isNotEmpty()) {
            action(urls.first().url)
        }

        // Up events are consumed even when no link was hit.
        return true
    }
}

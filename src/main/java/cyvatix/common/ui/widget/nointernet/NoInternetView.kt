package cyvatix.common.ui.widget.nointernet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import ru.bruimafia.officialtickets.R

/**
 * The banner shown over content while the device is offline. Callers pass whether the internet
 * is available; the banner shows when it is not. When it shows or hides, the content below it
 * makes room for it by its top padding.
 */
class NoInternetView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Whether the screen is ready to act on a reconnection (e.g. to retry the search).
     */
    var readyForAction: Boolean = false

    init {
        gravity = Gravity.CENTER
        setText(R.string.no_internet_view_message)
        setBackgroundResource(R.color.no_internet_view_background)
        setTextColor(ContextCompat.getColor(context, R.color.no_internet_view_text))
        val padding = resources.getDimensionPixelSize(R.dimen.no_internet_view_padding)
        setPadding(padding, padding, padding, padding)
        visibility = GONE
    }

    fun setVisibilityAndChangeTopPadding(isInternetAvailable: Boolean, container: View) {
        val visible = !isInternetAvailable
        animate().cancel()
        isVisible = visible
        translationY = 0f
        container.updatePadding(top = if (visible) bannerHeight() else 0)
    }

    fun animateVisibilityAndChangeTopPadding(isInternetAvailable: Boolean, container: View) {
        val visible = !isInternetAvailable
        animate().cancel()
        if (visible == isVisible && translationY == 0f) return
        val height = bannerHeight()
        if (visible) {
            if (!isVisible) translationY = -height.toFloat()
            isVisible = true
            animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).start()
            container.updatePadding(top = height)
        } else {
            animate().translationY(-height.toFloat()).setDuration(ANIMATION_DURATION_MS)
                .withEndAction {
                    isVisible = false
                    translationY = 0f
                    container.updatePadding(top = 0)
                }
                .start()
        }
    }

    private fun bannerHeight(): Int {
        if (height > 0) return height
        measure(
            MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return measuredHeight
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}

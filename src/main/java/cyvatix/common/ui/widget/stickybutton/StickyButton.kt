package cyvatix.common.ui.widget.stickybutton

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton

/**
 * A buy button pinned to the bottom of the screen. It can be moved out of sight by [yTranslation]
 * (see [HideBottomViewOnScrollBehavior]).
 */
class StickyButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * How far down the button moves to leave the screen: its height and bottom margin.
     */
    val yTranslation: Float
        get() = (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()

    fun enable() {
        isEnabled = true
        alpha = ENABLED_ALPHA
    }

    fun disable() {
        isEnabled = false
        alpha = DISABLED_ALPHA
    }

    private companion object {
        const val ENABLED_ALPHA = 1f
        const val DISABLED_ALPHA = 0.5f
    }
}

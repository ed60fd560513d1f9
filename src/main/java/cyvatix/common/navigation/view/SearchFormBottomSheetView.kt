package cyvatix.common.navigation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.cyvatix.core.R

/**
 * The full-height sheet that holds the search form fragment (in its container, id
 * searchFormContainer). It slides up when shown and down when dismissed, and then reports the
 * close to the listener set with [setOnClosed].
 */
class SearchFormBottomSheetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * True while the sheet is not shown.
     */
    var dismissed: Boolean = true
        private set

    /**
     * Whether the sheet was shown in answer to a back press, so that closing it should leave the
     * screen instead.
     */
    var showedOnBackPress: Boolean = false

    private var onClosed: (() -> Unit)? = null

    init {
        visibility = GONE
        isClickable = true
        addView(
            FrameLayout(context).apply { id = R.id.searchFormContainer },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun setOnClosed(listener: () -> Unit) {
        onClosed = listener
    }

    fun show(animate: Boolean) {
        dismissed = false
        visibility = VISIBLE
        animate().cancel()
        if (animate) {
            post {
                if (dismissed) return@post
                translationY = height.toFloat()
                animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).start()
            }
        } else {
            translationY = 0f
        }
    }

    fun dismiss(animated: Boolean) {
        if (dismissed) return
        dismissed = true
        showedOnBackPress = false
        animate().cancel()
        if (animated) {
            animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION_MS)
                .withEndAction { if (dismissed) finishDismiss() }
                .start()
        } else {
            finishDismiss()
        }
    }

    private fun finishDismiss() {
        visibility = GONE
        onClosed?.invoke()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 250L
    }
}

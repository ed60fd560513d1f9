package cyvatix.common.navigation.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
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

    /**
     * Keeps whether the sheet is shown, so a recreated screen (for example a turned one) shows the
     * restored form again, and closing it runs the listener that the router sets on restore.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        putBoolean(KEY_SHOWN, !dismissed)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE))
        if (bundle.getBoolean(KEY_SHOWN)) show(animate = false)
    }

    private fun finishDismiss() {
        visibility = GONE
        onClosed?.invoke()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 250L
        const val KEY_SUPER_STATE = "superState"
        const val KEY_SHOWN = "shown"
    }
}

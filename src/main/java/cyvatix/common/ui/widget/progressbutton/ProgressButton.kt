package cyvatix.common.ui.widget.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import ru.bruimafia.officialtickets.R

/**
 * The subscribe button of the toolbars: a bell that is highlighted while [setStateSelected] is on,
 * and that gives way to a spinner while a subscription request runs.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val iconView = ImageView(context).apply {
        setImageResource(R.drawable.ic_subscribe_bell)
        isDuplicateParentStateEnabled = true
    }

    private val progressBar = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = GONE
    }

    init {
        isClickable = true
        val size = resources.getDimensionPixelSize(R.dimen.progress_button_progress_size)
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progressBar, LayoutParams(size, size, Gravity.CENTER))
    }

    fun startProgressBarAnimation() {
        iconView.visibility = INVISIBLE
        progressBar.visibility = VISIBLE
        isEnabled = false
    }

    fun stopProgressAnimation() {
        progressBar.visibility = GONE
        iconView.visibility = VISIBLE
        isEnabled = true
    }

    /**
     * Shows whether the user is subscribed.
     */
    fun setStateSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * The same state as a property.
     */
    var isStateSelected: Boolean
        get() = isSelected
        @JvmName("setStateSelectedValue")
        set(value) = setStateSelected(value)
}

/*
 * A transient bottom bar, built on Material's BaseTransientBottomBar, that shows a
 * MaterialSnackbarView with an optional action button. make() walks up from a view to find a host
 * group, builds the content view with text and a tinted rounded background, then sets the duration
 * and equal margins on the bar's own view. setAction then reveals and binds the action button. Its
 * click runs the caller's callback and then dismisses the bar with the action event.
 */
package ru.cyvatix.ui.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.ixdelia.ui.snackbar.DefaultContentViewCallback
import com.ixdelia.ui.snackbar.MaterialSnackbarView
import ru.cyvatix.core.R

class AsSnackbar(
    group: ViewGroup,
    val content: MaterialSnackbarView,
    callback: BaseTransientBottomBar.ContentViewCallback = DefaultContentViewCallback()
) : BaseTransientBottomBar<AsSnackbar>(group, content, callback) {

    /**
     * The base bar's own background and padding are cleared so only the content view's rounded,
     * tinted background is visible.
     */
    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    fun setAction(
        @StringRes actionTextRes: Int,
        action: () -> Unit
    ): AsSnackbar {
        val actionText = view.resources.getText(actionTextRes)
        // The caller's action runs before the dismiss, and DISMISS_EVENT_ACTION tells dismiss
        // callbacks that the bar closed because of the action.
        val actionHandler = {
            action()
            dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
        }
        return setAction(actionText, actionHandler)
    }

    private fun setAction(text: CharSequence, handler: () -> Unit): AsSnackbar {
        // The content layout must contain R.id.tvAction; the button is made visible only once an
        // action is set.
        val button = content.findViewById<TextView>(R.id.tvAction)
        button.visibility = View.VISIBLE
        button.text = text
        val clickListener = View.OnClickListener { handler() }
        button.setOnClickListener(clickListener)
        return this
    }

    companion object {
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): AsSnackbar {
            // A non-content FrameLayout is only used when no CoordinatorLayout or content frame is found above it
            var fallback: ViewGroup? = null
            // Starts at the given view and climbs its ancestors. The first CoordinatorLayout or
            // android.R.id.content frame wins. Every other FrameLayout passed on the way
            // overwrites fallback, so if no winner turns up, the outermost such frame is used, and
            // with none at all make() throws.
            val parent = generateSequence(view) { it.parent as? View }
                .firstNotNullOfOrNull { child ->
                    when (child) {
                        is CoordinatorLayout -> child
                        is FrameLayout -> if (child.id == android.R.id.content) {
                            child
                        } else {
                            fallback = child
                            null
                        }
                        else -> null
                    }
                }
                ?: fallback
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val content = MaterialSnackbarView(view.context).apply {
                setText(text)
                setBackground(R.drawable.bg_material_snackbar)
                setBackgroundColorTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.black_alpha_95
                    )
                )
            }
            return AsSnackbar(parent, content).also {
                it.setDuration(duration)
                val margin = it.context
                    .resources
                    .getDimensionPixelSize(R.dimen.padding_16)
                // The bar's view gets the 16 padding dimension as its margin on all four sides;
                // the cast requires its layout params to support margins.
                val params = it.view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin)
                it.view.layoutParams = params
            }
        }

        @JvmStatic
        fun make(view: View, @StringRes textRes: Int, duration: Int): AsSnackbar {
            // Resolves the string resource and delegates to the CharSequence overload.
            val text = view.resources.getText(textRes)
            return make(view, text, duration)
        }
    }
}

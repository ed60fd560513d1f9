/*
 * A FrameLayout that, when its window draws under the status bar, pads its content down by the
 * status bar height and can paint a translucent strip over that area. The status bar height and
 * whether to do this are both fixed once, in init. The decision needs the withStatusBarPadding
 * attribute (default true) and either the translucent-status window flag or the layout-fullscreen
 * system UI flag. onFinishInflate then adds the padding once, and onDraw paints the strip only
 * when the getprop lookup returns non-blank text.
 */
package cyvatix.common.ui.widget.toolbar

import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.content.Context
import androidx.core.content.ContextCompat
import cyvatix.common.ui.util.extractActivity
import ru.cyvatix.core.R
import timber.log.Timber

class AppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Height in pixels, or 0 when the platform dimen is not found; with 0, both the padding and
     * the strip have no effect.
     */
    private val statusBarHeight: Int
    private val paint: Paint
    private val withStatusBarPadding: Boolean

    /**
     * Makes sure the top padding is added only once, even if onFinishInflate runs again.
     */
    private var statusBarPaddingAdded: Boolean = false

    init {
        // getIdentifier returns 0 when no such resource exists, which the check below relies on.
        val statusBarHeightId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (statusBarHeightId > 0) {
            context.resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }
        paint = Paint().also {
            it.isAntiAlias = true
            it.color = ContextCompat.getColor(context, R.color.black_alpha_24)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.AppBar, 0, 0).also { typedArray ->
            val hasStatusBarPadding = typedArray.getBoolean(R.styleable.AppBar_withStatusBarPadding, true)

            withStatusBarPadding = if (hasStatusBarPadding) {
                val activity = context.extractActivity()
                val window = activity.window
                val windowAttr = window.attributes
                val windowDecorView = window.decorView
                val isLayoutFullscreen = windowDecorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                val isTranslucent = windowAttr.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                // If neither flag is set, padding stays off even when the attribute asks for it.
                isTranslucent || isLayoutFullscreen
            } else {
                false
            }

            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (withStatusBarPadding) {
            // MIUI version name, empty or missing on other systems
            val isMiui = try {
                // The shell command runs on every draw; only the first line of its output is read.
                val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                process.inputStream.bufferedReader(Charsets.UTF_8).use { it.readLine() }
            } catch (e: Exception) {
                Timber.w(e, "Cannot get system property")
                null
            }

            if (!isMiui.isNullOrBlank()) {
                // Covers the full width and the top statusBarHeight pixels, which is the padding
                // band added in onFinishInflate.
                canvas.drawRect(
                    0f,
                    0f,
                    width.toFloat(),
                    statusBarHeight.toFloat(),
                    paint
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (withStatusBarPadding && !statusBarPaddingAdded) {
            statusBarPaddingAdded = true
            // For example, an existing top padding of 8 px and a status bar of 63 px give 71 px.
            setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
        }
    }
}

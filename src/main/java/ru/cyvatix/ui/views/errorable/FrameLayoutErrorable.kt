package ru.cyvatix.ui.views.errorable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout form field that can show an error; subclasses draw the error state.
 */
abstract class FrameLayoutErrorable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Errorable {

    override var hasError: Boolean = false
        protected set

    override var errorStateListener: ErrorStateListener? = null
}

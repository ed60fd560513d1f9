package ru.cyvatix.ui.views.errorable

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout form field that can show an error; subclasses draw the error state.
 */
abstract class LinearLayoutErrorable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Errorable {

    override var hasError: Boolean = false
        protected set

    override var errorStateListener: ErrorStateListener? = null
}

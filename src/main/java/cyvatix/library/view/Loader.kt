package cyvatix.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A spinning progress indicator for content that is still loading.
 */
class Loader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}

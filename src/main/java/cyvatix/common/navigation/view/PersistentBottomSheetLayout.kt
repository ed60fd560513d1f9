package cyvatix.common.navigation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of a persistent bottom sheet: its fragment is shown in it and a bottom sheet
 * behavior set in the layout moves it. Touches on the sheet never reach the screen below it.
 */
class PersistentBottomSheetLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        isClickable = true
    }
}

package cyvatix.shared.travelrestrictions.restrictiondetails.item

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

internal class BindLayoutChangeListener(
    private val targetView: TextView,
    private val item: RestrictionDetailItem
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed at once, so the height resizes made by the animation never overwrite the
        // measured height.
        view.removeOnLayoutChangeListener(this)
        // Only this first measured height is kept.
        item.expandedDetailHeight = view.height
        // we need just get view's height thus we hide it afterwards, unless the item is expanded
        targetView.post { if (!item.isExpanded) targetView.isVisible = false }
    }
}

/*
 * Binds a placeholder ticket row: an optional colored badge, top margins that depend on whether
 * that badge shows, as many shimmer segment rows as the view state asks for, and the shimmer
 * animator. Segment rows are added to or removed from the recycled container rather than rebuilt,
 * so a reused view changes only by the difference in count. Identity and content comparison use
 * the same check on the view state, so the diff never reports a placeholder as updated in place.
 */
package cyvatix.flights.search.results.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cyvatix.flights.search.results.databinding.ItemResultPlaceholderTicketBinding
import cyvatix.flights.search.results.presentation.viewstate.TicketPlaceholderViewState
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.abs
import ru.cyvatix.core.R

internal class TicketPlaceholderItem(
    val viewState: TicketPlaceholderViewState,
) : BindableItem<ItemResultPlaceholderTicketBinding>() {

    /**
     * Read from resultsPlaceholderAnimator once, when the item is constructed, and handed to the
     * shimmer layout on each bind.
     */
    val shimmerAnimator: ValueAnimator = resultsPlaceholderAnimator

    override fun getLayout(): Int = R.layout.item_result_placeholder_ticket

    override fun initializeViewBinding(view: View): ItemResultPlaceholderTicketBinding =
        ItemResultPlaceholderTicketBinding.bind(view)

    override fun bind(viewBinding: ItemResultPlaceholderTicketBinding, position: Int) {
        // Badge
        val badge = viewState.badge

        viewBinding.badgeView.apply {
            if (badge != null) {
                isVisible = true
                // The background is a tint over the view's existing background drawable, with the
                // color resolved through the view's own context so night mode applies.
                backgroundTintList = ColorStateList.valueOf(badge.backgroundColor.getValue(context))
                text = badge.text
            } else {
                isVisible = false
            }
        }

        // Read back from the view after the apply block, so the margins below follow the
        // visibility that was just set.
        val badgeVisible = viewBinding.badgeView.isVisible

        viewBinding.shimmerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = viewBinding.root.let {
                // With a badge, the shimmer layout takes the with-badge inset and the content card
                // is pushed down by results_item_top_margin_with_badge; without one, the shimmer
                // uses the vertical inset and the card margin is reset to 0.
                val id = if (badgeVisible) {
                    R.dimen.results_item_inside_margin_top_with_badge
                } else {
                    R.dimen.results_item_inside_margin_vertical
                }
                it.resources.getDimensionPixelSize(id)
            }
        }

        viewBinding.contentCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (badgeVisible) {
                viewBinding.root.resources.getDimensionPixelSize(R.dimen.results_item_top_margin_with_badge)
            } else {
                0
            }
        }

        val segmentsCount = viewState.segmentsCount
        // Setup count of the shimmers rows
        val shimmersContainer = viewBinding.shimmersContainer
        val currentSegmentsCount = shimmersContainer.childCount

        // Example: the container holds 3 rows and the state wants 1, so shouldAddViews is false,
        // viewsCount is 2 and index 0 is removed twice; going from 3 to 5 adds 2 rows at index 0.
        if (currentSegmentsCount != segmentsCount) {
            val shouldAddViews = segmentsCount > currentSegmentsCount
            val viewsCount = abs(segmentsCount - currentSegmentsCount)

            repeat(viewsCount) {
                if (shouldAddViews) {
                    // Inflating with a null parent drops the root layout params from the segment
                    // XML, so addView gives the new row the container's default params.
                    shimmersContainer.addView(
                        (viewBinding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.item_result_placeholder_segment, null),
                        0,
                    )
                } else {
                    // All rows are inflated from the same layout, so removing from the front
                    // leaves the same result as removing from any other position.
                    shimmersContainer.removeViewAt(0)
                }
            }
        }

        viewBinding.shimmerLayout.setValueAnimator(shimmerAnimator)
    }

    /**
     * Because identity equals content equality, any change in the view state makes the diff treat
     * the row as a different item, so it is removed and re-inserted rather than rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return this.hasSameContentAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TicketPlaceholderItem &&
            viewState == other.viewState
    }
}

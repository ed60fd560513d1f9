/*
 * Builds shimmering placeholder ticket rows for TicketPlaceholderViewModel items. Every holder
 * gets the same animator instance passed to the constructor, which defaults to
 * resultsPlaceholderAnimator. On bind it shows or hides the badge, chooses the top margins of the
 * shimmer and the content card from that visibility, grows or shrinks the segment placeholders to
 * the model's count, and then hands the animator to the shimmer layout. Because holders are
 * reused, each value set in one branch is reset in the other.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.databinding.ItemResultPlaceholderTicketBinding
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.TicketPlaceholderViewModel
import kotlin.math.abs

class PlaceholderItemDelegate(private val shimmerAnimator: ValueAnimator = resultsPlaceholderAnimator) :
	AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {

	class PlaceholderViewHolder(
		val containerView: View,
		val shimmerAnimator: ValueAnimator,
	) : RecyclerView.ViewHolder(containerView) {

		val binding: ItemResultPlaceholderTicketBinding by viewBinding()
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

		return PlaceholderViewHolder(
			layoutInflater.inflate(R.layout.item_result_placeholder_ticket, parent, false),
			shimmerAnimator
		)
	}

	override fun isForViewType(item: ResultItem, items: List<ResultItem>, position: Int): Boolean =
		item is TicketPlaceholderViewModel

	override fun onBindViewHolder(item: ResultItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		val viewModel = item as TicketPlaceholderViewModel
		val placeholderViewHolder = holder as PlaceholderViewHolder
		val badgeView = placeholderViewHolder.binding.badgeView

		val badgeModel = viewModel.badge

		if (badgeModel != null) {
			badgeView.isVisible = true
			badgeView.backgroundTintList = ColorStateList.valueOf(badgeModel.bgColor)
			badgeView.text = badgeModel.text
		} else {
			// Uses isGone, so the badge takes no space and the margin choice below treats it as
			// not visible.
			badgeView.isGone = true
		}

		// Reads the visibility set just above, so this must follow the badge branch. With a badge,
		// the shimmer starts lower to leave room for it.
		val withMarginTopRes = if (badgeView.isVisible) {
			R.dimen.results_item_inside_margin_top_with_badge
		} else {
			R.dimen.results_item_inside_margin_vertical
		}
		val shimmerParams = placeholderViewHolder.binding.shimmerLayout.layoutParams as ViewGroup.MarginLayoutParams
		shimmerParams.topMargin = placeholderViewHolder.itemView.resources.getDimensionPixelSize(withMarginTopRes)
		// Reassigning layoutParams requests a new layout; changing the margin on the params object
		// alone would not request one.
		placeholderViewHolder.binding.shimmerLayout.layoutParams = shimmerParams

		val contentCardParams = placeholderViewHolder.binding.contentCard.layoutParams as ViewGroup.MarginLayoutParams
		// Follows the same choice as the shimmer margin. With a badge, the card gets
		// results_item_top_margin_with_badge; without one it is reset to 0, so a recycled holder
		// drops the offset left by an earlier badge.
		contentCardParams.topMargin = if (withMarginTopRes == R.dimen.results_item_inside_margin_top_with_badge) {
			placeholderViewHolder.itemView.resources.getDimensionPixelSize(R.dimen.results_item_top_margin_with_badge)
		} else 0
		placeholderViewHolder.binding.contentCard.layoutParams = contentCardParams

		// Add or remove segment placeholders at the top until their number matches the model
		val newSegmentsCount = viewModel.segmentsCount
		val oldSegmentsCount = placeholderViewHolder.binding.shimmersContainer.childCount
		if (newSegmentsCount != oldSegmentsCount) {
			val addSegments = newSegmentsCount > oldSegmentsCount
			// Example: the holder last showed 3 segments and the model wants 1. Then addSegments
			// is false and differentCount is 2, so index 0 is removed twice, leaving only the last
			// segment.
			val differentCount = abs(newSegmentsCount - oldSegmentsCount)

			repeat(differentCount) {
				if (addSegments) {
					// Inflated with no parent, so the root's layout_* attributes are dropped and
					// the container's default params apply. Each new view is inserted at index 0.
					placeholderViewHolder.binding.shimmersContainer.addView(
						(placeholderViewHolder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
							.inflate(R.layout.item_result_placeholder_segment, null),
						0
					)
				} else {
					placeholderViewHolder.binding.shimmersContainer.removeViewAt(0)
				}
			}
		}

		// Set on every bind, so a recycled holder always uses the animator this delegate was built
		// with.
		placeholderViewHolder.binding.shimmerLayout.setValueAnimator(placeholderViewHolder.shimmerAnimator)
	}
}

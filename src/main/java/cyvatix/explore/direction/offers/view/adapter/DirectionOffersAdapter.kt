/*
 * Shares one shimmer animator among all loading-placeholder rows of a Groupie list. The animator
 * is created and started along with the adapter. When a progress row's view is attached to the
 * window it is handed that animator, and when the view is detached it is given null, so only
 * on-screen placeholders hold a reference to it.
 */
package cyvatix.explore.direction.offers.view.adapter

import android.animation.ValueAnimator
import cyvatix.common.ui.widget.shimmer.DefaultShimmerAnimator
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.explore.direction.offers.view.model.DirectionOffersProgressListItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.bruimafia.officialtickets.R

class DirectionOffersAdapter : GroupAdapter<GroupieViewHolder>() {

    /**
     * Started once at construction and never stopped here, so every progress row that is shown is
     * driven by this same instance.
     */
    val shimmerAnimator = DefaultShimmerAnimator().apply { start() }

    override fun onViewAttachedToWindow(holder: GroupieViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.item is DirectionOffersProgressListItem) {
            updateAnimator(holder, shimmerAnimator)
        }
    }

    override fun onViewDetachedFromWindow(holder: GroupieViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.item is DirectionOffersProgressListItem) {
            // Passing null unhooks the shimmer layouts from the shared animator while the view is
            // off screen.
            updateAnimator(holder, null)
        }
    }

    /**
     * The holder must use the progress row layout, because all four shimmer ids are looked up
     * without a null check and a missing one makes the call fail.
     */
    fun updateAnimator(holder: GroupieViewHolder, animator: ValueAnimator?) {
        holder.containerView.findViewById<ShimmerLayout>(R.id.shimmerDateRange).setValueAnimator(animator)
        holder.containerView.findViewById<ShimmerLayout>(R.id.shimmerPrice).setValueAnimator(animator)
        holder.containerView.findViewById<ShimmerLayout>(R.id.shimmerDates).setValueAnimator(animator)
        holder.containerView.findViewById<ShimmerLayout>(R.id.shimmerDirectTitle).setValueAnimator(animator)
    }
}

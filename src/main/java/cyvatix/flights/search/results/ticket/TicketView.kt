/*
 * Renders one flight-search result card from a TicketViewState. setData writes the price, the
 * per-passenger label, carrier logos, the favourites mark, segment rows, the badge and the seat
 * count into views of the inflated layout. The inflation in init must run before any setter,
 * because every method looks up its views by id. The badge visibility that setData decides then
 * drives setBadgeMargins, so the price and card shift down only when a badge shows. setPrice and
 * setBadgeAnimator touch only their own views and can be called apart from setData.
 */
package cyvatix.flights.search.results.ticket

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import cyvatix.flights.search.results.ticket.model.SegmentViewState
import cyvatix.flights.search.results.ticket.model.TicketViewState

import ru.cyvatix.core.R

class TicketView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        // Attaches the layout's views directly to this FrameLayout, which every findViewById below
        // depends on.
        inflate(context, R.layout.view_ticket, this)
    }

    /**
     * Two margins follow the badge: the price's top margin switches between the with-badge inset
     * and the plain vertical inset, and the card's top margin gets the badge offset or 0.
     */
    private fun setBadgeMargins(badgeVisible: Boolean) {
        run {
            val tvPrice: AppCompatTextView = findViewById<AppCompatTextView>(R.id.tvPrice)
            val params: MarginLayoutParams =
                tvPrice.getLayoutParams() as MarginLayoutParams
            params.topMargin = if (badgeVisible) resources.getDimensionPixelSize(
                R.dimen.results_item_inside_margin_top_with_badge
            )
            else resources.getDimensionPixelSize(
                R.dimen.results_item_inside_margin_vertical
            )
            // Setting the params again requests a new layout, so the changed margin takes effect.
            tvPrice.setLayoutParams(params)
        }
        val contentCard = findViewById<CardView>(R.id.contentCard)
        val params: MarginLayoutParams =
            contentCard.getLayoutParams() as MarginLayoutParams
            params.topMargin = if (badgeVisible) resources.getDimensionPixelSize(
                R.dimen.results_item_top_margin_with_badge
            ) else 0
        contentCard.setLayoutParams(params)
    }

    private fun setUpFavouritesButton(addedToFavourites: Boolean) {
        val icAddedToFavourites = findViewById<AppCompatImageView>(R.id.icAddedToFavourites)
        icAddedToFavourites.setVisibility(if (addedToFavourites) View.VISIBLE else View.GONE)
    }

    private fun setUpSegments(segments: List<SegmentViewState>) {
        // Clears rows from an earlier setData first; without this, binding a reused view again
        // would append duplicate segments.
        findViewById<LinearLayout>(R.id.segmentsContainer).removeAllViews()
        segments.withIndex().forEach { (i, segment) ->
            val segmentView = ResultTicketSegmentView(getContext())
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only rows after the first get the gap, so three segments get two gaps and the first
            // row sits flush at the top; an empty list leaves the container empty.
            if (i != 0) params.topMargin =
                segmentView.getResources()
                    .getDimensionPixelSize(R.dimen.results_margin_between_segments)
            segmentView.layoutParams = params
            segmentView.setData(segment)
            findViewById<LinearLayout>(R.id.segmentsContainer).addView(segmentView)
        }
    }

    /**
     * Hands the animator, which may be null, to the shimmer container around the badge; setData
     * never touches it.
     */
    fun setBadgeAnimator(animator: ValueAnimator?) {
        findViewById<ShimmerLayout>(R.id.badgeViewShimmerLayout).setValueAnimator(animator)
    }

    fun setData(ticket: TicketViewState) {
        val displayPrice = ticket.displayPrice
        val isPricePerPassengerVisible = ticket.isPricePerPassengerVisible

        val tvPrice = this.findViewById<AppCompatTextView>(R.id.tvPrice)
        tvPrice.setText(displayPrice)
        val tvAvgPerPerson: TextView = this.findViewById(R.id.tvAvgPerPerson)
        tvAvgPerPerson.setVisibility(if (isPricePerPassengerVisible) View.VISIBLE else View.GONE)

        val ivAirlineLogo = findViewById<MultiCarrierLogoView>(R.id.ivAirlineLogo)
        ivAirlineLogo.setData(ticket.carrierLogoMeta)

        setUpFavouritesButton(ticket.isAddedToFavourites)
        setUpSegments(ticket.segments)

        val badgeModel = ticket.badgeModel
        // A null badge model hides the badge; otherwise the tint and text colour are resolved
        // against the badge view's context.
        if (badgeModel != null) {
            val badgeView = this.findViewById<TextView>(R.id.badgeView)
            badgeView.visibility = View.VISIBLE
            badgeView.backgroundTintList =
                ColorStateList.valueOf(
                    badgeModel.backgroundColor.getValue(badgeView.context)
                )
            badgeView.text = badgeModel.text
            badgeView.setTextColor(
                badgeModel.textColor.getValue(
                    badgeView.context
                )
            )
        } else {
            this.findViewById<TextView>(R.id.badgeView).visibility = View.GONE
        }

        // Reads the result back from the view, which matches badgeModel because both branches
        // above set it.
        setBadgeMargins(findViewById<TextView>(R.id.badgeView).getVisibility() == View.VISIBLE)

        val availableSeatsCount = ticket.availableSeatsCount
        val isAdvert = ticket.isAdvert

        val tvAvailableSeats = this.findViewById<TextView>(R.id.tvAvailableSeats)
        // Hidden for a null or zero count and for any advert, even when a count exists: 3 seats on
        // a normal ticket shows, 3 on an advert hides.
        tvAvailableSeats.visibility =
            if (availableSeatsCount == null || availableSeatsCount == 0 || isAdvert) View.GONE
            else View.VISIBLE

        // Text is filled whenever a count exists, even 0 or an advert where the view stays hidden;
        // the count is both the plural selector and the format argument, and null keeps the
        // previous text.
        if (availableSeatsCount != null) {
            tvAvailableSeats.text = tvAvailableSeats.resources.getQuantityString(
                R.plurals.available_seats_count,
                availableSeatsCount, availableSeatsCount)
        }
    }

    /**
     * Changes only the price text, leaving every other view as setData last set it.
     */
    fun setPrice(price: String) {
        val tvPrice: AppCompatTextView = findViewById(R.id.tvPrice)
        tvPrice.setText(price)
    }
}

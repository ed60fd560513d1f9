/*
 * Binds the punctuality row of the flight info list. isForViewType selects
 * FlightPunctualityDetails items, and onCreateViewHolder inflates the row. onBindViewHolder first
 * writes the on-time percentage to a circular progress view and the mean delay to a delay view. It
 * then starts two animators whose update listeners are built around those views.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.cyvatix.ui.views.flightstatsnew.CircleProgressView
import ru.cyvatix.ui.views.flightstatsnew.CircleProgressViewAppearanceListener
import ru.cyvatix.ui.views.flightstatsnew.TimeDelayView
import ru.cyvatix.ui.views.flightstatsnew.TimeDelayViewAppearanceListener
import ru.bruimafia.officialtickets.R

class FlightPunctualityDelegate : AbsListItemAdapterDelegate<FlightInfoViewItem.FlightPunctualityDetails, FlightInfoViewItem, FlightPunctualityDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightPunctualityDetails
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_flight_info_punctuality, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: FlightInfoViewItem.FlightPunctualityDetails, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The three fields are checked together, so a rating that has a percentage and a delay but
        // no star figure still shows zero on both views.
        val rating = item.flightRating

        // Values are set only when all three fields are non-null; otherwise they are reset to zero
        // so a recycled row does not keep the figures of the item it showed before.
        if (rating.ontimePercent != null &&
            rating.delayMean != null &&
            rating.allOntimeStars != null
        ) {
            viewHolder.containerView.findViewById<CircleProgressView>(R.id.circleProgressView).let {
                it.progress = rating.ontimePercent ?: 0f
            }
            viewHolder.containerView.findViewById<TimeDelayView>(R.id.timeDelayView).let {
                it.delayInMinutes = rating.delayMean ?: 0
            }
        } else {
            viewHolder.containerView.findViewById<CircleProgressView>(R.id.circleProgressView).progress = 0f
            viewHolder.containerView.findViewById<TimeDelayView>(R.id.timeDelayView).delayInMinutes = 0
        }

        // Each bind starts a fresh 0 to 1 animator, so the circle replays its appearance on every
        // bind, even when the values above were reset.
        with(viewHolder.containerView.findViewById<CircleProgressView>(R.id.circleProgressView)) {
            // ofFloat(0, 1) produces a fraction that is passed to the listener on each frame. With
            // the accelerate-decelerate curve the value is 0.5 at 750 ms of the 1500, but only
            // about 0.15 at 375 ms, so the motion eases in and out.
            val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            val listener = CircleProgressViewAppearanceListener(this)
            valueAnimator.addUpdateListener(listener)
            valueAnimator.duration = 1500L
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.start()
        }

        // Started right after the circle's animator with the same 1500 ms length and curve, so
        // both views finish appearing together.
        with(viewHolder.containerView.findViewById<TimeDelayView>(R.id.timeDelayView)) {
            val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            val listener = TimeDelayViewAppearanceListener(this)
            valueAnimator.addUpdateListener(listener)
            valueAnimator.duration = 1500L
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.start()
        }
    }

    /**
     * containerView is kept as a property because onBindViewHolder looks up its child views by id
     * on every bind instead of caching them.
     */
    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}

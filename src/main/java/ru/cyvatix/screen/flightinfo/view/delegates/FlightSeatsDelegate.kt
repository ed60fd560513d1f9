/*
 * Binds one flight-info list row that shows seat pitch, seat width and a seat row scheme, each in
 * its own container. The adapter delegate claims only FlightSeatsDetails items and inflates the
 * seats layout. On each bind it first clears every text, the plan icons and the visibility of all
 * three containers, because holders are recycled. It then refills pitch and width through the
 * holder's size and label helpers and draws the seat plan. A container is shown only when its
 * texts end up non-blank, and the final count of visible containers decides how they are laid out.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getString

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_flight_info_seats.view.*

import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

/**
 * Binds only FlightInfoViewItem.FlightSeatsDetails rows. All view lookups go through the
 * LayoutContainer holder below.
 */
class FlightSeatsDelegate :
    AbsListItemAdapterDelegate<FlightInfoViewItem.FlightSeatsDetails, FlightInfoViewItem, FlightSeatsDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean =
        item is FlightInfoViewItem.FlightSeatsDetails

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flight_info_seats, parent, false))

    /**
     * Payloads are ignored, so every bind, partial or not, rebuilds the whole row from the item.
     */
    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightSeatsDetails,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        val flightInfo = item.flightInfo

        // A recycled holder still carries the previous flight's texts, icons and visibility.
        // Without this reset, stale values would pass the blank checks below and keep containers
        // visible.
        holder.containers.forEach { it.visibility = View.GONE }
        holder.containerView.seatPitchSizeTextView.text = null
        holder.containerView.seatPitchTypeTextView.text = null
        holder.containerView.seatWidthSizeTextView.text = null
        holder.containerView.widthTypeTextView.text = null
        holder.containerView.seatsRowSchemeTextView.text = null
        // Plan icons are appended further down, so without clearing they would pile up with every
        // rebind.
        holder.containerView.planView.removeAllViews()

        // When seat is null, the pitch and width containers keep the GONE set by the reset above.
        flightInfo.seat?.let { seat ->
            val pitch = seat.pitch
            val pitchUnit = seat.pitchNotation
            val pitchDescription = seat.pitchDescription
            // The value, its unit and its description must all be present and the value must be
            // positive. A pitch of 0.0 or below leaves both texts null.
            if (pitch != null && pitch > 0.0 && pitchUnit != null && pitchDescription != null) {
                // toInt truncates toward zero, so a pitch of 31.9 is shown as 31.
                val pitchSize = pitch.toInt()
                holder.setSize(pitchUnit, pitchSize, holder.containerView.seatPitchSizeTextView)
                with(holder) {
                    with(containerView.seatPitchTypeTextView) {
                        // A description other than these three matches no branch, so the type text
                        // stays null and the block below hides the pitch container.
                        when (pitchDescription) {
                            "narrow" -> setTextColorAndGravityAndText(
                                CoreR.color.red_500,
                                CoreR.string.seat_pitch_narrow
                            )
                            "wider" -> setTextColorAndGravityAndText(
                                CoreR.color.green_500,
                                CoreR.string.seat_pitch_wider
                            )
                            "standard" -> setTextColorAndGravityAndText(
                                CoreR.color.yellow_500,
                                CoreR.string.seat_pitch_standard
                            )
                        }
                    }
                }
            }

            // The container is shown only when both the size and the type label were filled in
            // above.
            if (holder.containerView.seatPitchSizeTextView.text.isNullOrBlank() || holder.containerView.seatPitchTypeTextView.text.isNullOrBlank()) {
                holder.containerView.pitchLayout.visibility = View.GONE
            } else {
                holder.containerView.pitchLayout.visibility = View.VISIBLE
            }

            val width = seat.width
            val widthDescription = seat.widthDescription
            val widthUnit = seat.widthNotation
            // Same rules as for pitch: a missing unit or description, or a width of 0.0 or below,
            // leaves the width container hidden.
            if (width != null && width > 0.0 && widthUnit != null && widthDescription != null) {
                val widthSize = width.toInt()
                holder.setSize(widthUnit, widthSize, holder.containerView.seatWidthSizeTextView)
                with(holder) {
                    with(containerView.widthTypeTextView) {
                        when (widthDescription) {
                            "narrow" -> setTextColorAndGravityAndText(
                                CoreR.color.red_500,
                                CoreR.string.seat_width_narrow
                            )
                            "wider" -> setTextColorAndGravityAndText(
                                CoreR.color.green_500,
                                CoreR.string.seat_width_wider
                            )
                            "standard" -> setTextColorAndGravityAndText(
                                CoreR.color.yellow_500,
                                CoreR.string.seat_width_standard
                            )
                        }
                    }
                }
            }

            if (holder.containerView.seatWidthSizeTextView.text.isNullOrBlank() || holder.containerView.widthTypeTextView.text.isNullOrBlank()) {
                holder.containerView.seatsWidthLayout.visibility = View.GONE
            } else {
                holder.containerView.seatsWidthLayout.visibility = View.VISIBLE
            }
        }

        // With no amenities or no layout, the scheme container stays GONE and the plan stays
        // empty.
        flightInfo.amenities?.let { amenities ->
            amenities.layout?.let { layout ->
                layout.rowColumnsCount().forEachIndexed { index, columnsInRow ->
                    // Flexible spacer between seat groups of a row
                    if (index > 0) {
                        // The spacer is added only before the second and later groups, so groups
                        // [3, 3] give three icons, a spacer and three icons. Because of its
                        // weight, the spacers share all free width.
                        holder.containerView.planView.run {
                            addView(View(holder.itemView.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    weight = 1f
                                }
                            })
                        }
                    }
                    // Each group adds one icon per column.
                    for (column in 0 until columnsInRow) {
                        holder.containerView.planView.run {
                            addView(ImageView(holder.itemView.context).apply {
                                setImageResource(CoreR.drawable.ic_seats_column)
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Side margins of one density unit converted to whole pixels.
                                    // toInt truncates, so a density of 2.75 gives 2 px on each
                                    // side.
                                    leftMargin = resources.displayMetrics.density.toInt()
                                    rightMargin = resources.displayMetrics.density.toInt()
                                }
                            })
                        }
                    }
                }

                layout.rowLayout?.let { rowLayout ->
                    holder.containerView.seatsRowSchemeTextView.text = rowLayout
                }

                // The scheme container depends only on the row text. Icons drawn above stay hidden
                // when rowLayout is null or blank.
                if (holder.containerView.seatsRowSchemeTextView.text.isNullOrBlank()) {
                    holder.containerView.seatsSchemeLayout.visibility = View.GONE
                } else {
                    holder.containerView.seatsSchemeLayout.visibility = View.VISIBLE
                }
            }
        }

        // With one visible container, both horizontal edges of every container are constrained to
        // the parent (0 is ConstraintLayout's PARENT_ID) and its margins are dropped, so the shown
        // block spans the full width. With exactly two visible containers, no layout change is
        // made.
        if (holder.calculateVisibleContainersCount() == 1) {
            holder.containers.forEach { container ->
                container.layoutParams = (container.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftToLeft = 0
                    rightToRight = 0
                    marginStart = 0
                    marginEnd = 0
                }
            }
        } else if (holder.calculateVisibleContainersCount() > 2) {
            // With three visible containers, the titles switch to the caption style and titles and
            // type labels are centred to fit the narrower columns.
            holder.containerView.pitchTitleTextView.setTextAppearance(CoreR.style.TextAppearance_Caption_Medium)
            holder.containerView.pitchTitleTextView.gravity = Gravity.CENTER
            holder.containerView.seatPitchTypeTextView.gravity = Gravity.CENTER
            holder.containerView.widthTitleTextView.setTextAppearance(CoreR.style.TextAppearance_Caption_Medium)
            holder.containerView.widthTitleTextView.gravity = Gravity.CENTER
            holder.containerView.widthTypeTextView.gravity = Gravity.CENTER
            holder.containerView.schemeTitleTextView.setTextAppearance(CoreR.style.TextAppearance_Caption_Medium)
            holder.containerView.schemeTitleTextView.gravity = Gravity.CENTER
        }
    }

    class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * The same three containers are hidden together on reset and counted after binding, so a
         * new block has to be added here to take part in either.
         */
        val containers = listOf(
            containerView.pitchLayout,
            containerView.seatsWidthLayout,
            containerView.seatsSchemeLayout
        )

        /**
         * isVisible is true only for VISIBLE, so GONE and INVISIBLE containers are not counted.
         */
        fun calculateVisibleContainersCount() = containers.filter { it.isVisible }.size

        /**
         * Writes the size and its unit into textView through the seat_dimen format. "cm" gets a
         * fixed label; any other unit name gets the inch plural chosen by size, for example 1
         * versus 31.
         */
        fun setSize(unitName: String, size: Int, textView: TextView) {
            val unit = if (unitName == "cm") {
                itemView.getString(CoreR.string.cm)
            } else {
                itemView.getQuantityString(CoreR.plurals.inch, size)
            }
            textView.text = itemView.getString(CoreR.string.seat_dimen, size, unit)
        }

        /**
         * Declared inside the holder so it can read itemView's context. It is reached through
         * with(holder) in the bind code. It also forces end alignment, vertically centred, before
         * the caller may re-centre the label.
         */
        fun TextView.setTextColorAndGravityAndText(@ColorRes textColorId: Int, @StringRes stringId: Int) {
            setTextColor(ContextCompat.getColor(itemView.context, textColorId))
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setText(stringId)
        }
    }

    companion object
}

/*
 * Renders one baggage attribute of a fare as a row with an icon, a title and a subtitle. The icon
 * and title depend on two inputs: the baggage type (carry-on or checked) and the availability
 * (Allowed or NotAllowed). NotAllowed rows have the icon and title disabled. For Allowed baggage,
 * the title adds a weight or dimensions text and the subtitle shows a pluralized piece count. For
 * NotAllowed baggage, the title ends with a rounded badge and the subtitle is hidden. Every bind
 * sets all views from the fareBaggage field alone.
 */
package cyvatix.flights.booking.assisted.fareselector.item

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getQuantityString
import cyvatix.common.ui.util.getSize
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.fareselector.model.FareModel.FareBaggageAvailabilityModel
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.util.RoundedBackgroundSpan
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_fare_baggage.*
import ru.cyvatix.core.R
import ru.cyvatix.lib.R.bool

class FareBaggageItem(
    val fareBaggage: FareModel.FareAttributeModel.FareBaggageModel,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.iconView.apply {
            // Picks one of four drawables from the availability and type pair; for example,
            // NotAllowed with CHECKED_BAGGAGE gives the luggage-not-allowed icon.
            setImageResource(
                when (fareBaggage.availability) {
                    is FareBaggageAvailabilityModel.Allowed -> when (fareBaggage.type) {
                        BaggageType.CARRY_ON_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_handbag_allowed_24dp
                        BaggageType.CHECKED_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_luggage_allowed_24dp
                    }
                    FareBaggageAvailabilityModel.NotAllowed -> when (fareBaggage.type) {
                        BaggageType.CARRY_ON_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_handbag_not_allowed_24dp
                        BaggageType.CHECKED_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_luggage_not_allowed_24dp
                    }
                }
            )
            // Enabled only for Allowed, so the icon's enabled state matches the allowed or
            // not-allowed drawable chosen above.
            isEnabled = fareBaggage.availability is FareBaggageAvailabilityModel.Allowed
        }

        val titleView = viewHolder.titleView
        titleView.text = buildSpannedString {
            append(
                titleView.getString(
                    when (fareBaggage.type) {
                        BaggageType.CARRY_ON_BAGGAGE -> R.string.handbag
                        BaggageType.CHECKED_BAGGAGE -> R.string.baggage_start
                    }
                )
            )
            // The space separates the type label from whatever follows it: the allowance text or
            // the badge.
            append(" ")
            when (val availability = fareBaggage.availability) {
                is FareBaggageAvailabilityModel.Allowed -> {
                    val allowance = availability.allowance
                    val weight = allowance.weight
                    val dimensions = allowance.dimensions
                    // Weight takes priority over dimensions. When both are null nothing is
                    // appended, and the title ends in the separator space.
                    when {
                        weight != null -> append(
                            titleView.getString(R.string.baggage_weight, weight)
                        )
                        // Otherwise the dimensions are turned into text by bool.asString with the
                        // title's resources.
                        dimensions != null -> append(bool.asString(dimensions, titleView.resources))
                    }
                }
                FareBaggageAvailabilityModel.NotAllowed -> {
                    val backgroundColor = titleView.getColor(
                        ru.bruimafia.officialtickets.R.color.assisted_booking_fare_attribute_paid_badge_background
                    )
                    val textColor = titleView.getColor(
                        ru.bruimafia.officialtickets.R.color.assisted_booking_fare_attribute_paid_badge_text
                    )
                    val cornerRadius =
                        titleView.resources.getDimension(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_corner_radius
                        )
                    val horizontalPadding =
                        titleView.getSize(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_padding
                        )
                    // Reads the same dimension as the horizontal padding, so the badge is padded
                    // equally on all sides.
                    val verticalPadding =
                        titleView.getSize(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_padding
                        )
                    val roundedBackgroundSpan = RoundedBackgroundSpan(
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        radius = cornerRadius,
                        paddingHorizontal = horizontalPadding,
                        paddingVertical = verticalPadding,
                    )
                    // inSpans limits the rounded background to the badge text, so the type label
                    // and the space before it stay unstyled.
                    inSpans(roundedBackgroundSpan) {
                        append(
                            titleView.getString(
                                R.string.assisted_booking_fare_baggage_badge_can_be_bought
                            )
                        )
                    }
                }
            }
        }
        // Uses the same rule as the icon, so the title and icon are always enabled or disabled
        // together.
        titleView.isEnabled = fareBaggage.availability is FareBaggageAvailabilityModel.Allowed

        viewHolder.subtitleView.apply {
            isVisible = fareBaggage.availability is FareBaggageAvailabilityModel.Allowed
            // The repeated is-check smart-casts availability so allowance can be read. For
            // NotAllowed the text is not set, but the view is hidden on the line above.
            if (fareBaggage.availability is FareBaggageAvailabilityModel.Allowed) {
                val pieces = fareBaggage.availability.allowance.pieces

                // pieces is passed twice: once as the quantity that selects the plural form and
                // once as the format argument. For example, 2 picks the plural form for two and
                // fills it with 2.
                text = getQuantityString(R.plurals.baggage_count, pieces, pieces)
            }
        }
    }

    override fun getLayout() = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_baggage
}

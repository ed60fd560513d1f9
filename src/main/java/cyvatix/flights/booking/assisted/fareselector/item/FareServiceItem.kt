/*
 * Renders one service attribute of a fare as an icon and a title. The icon depends only on the
 * service type. The title depends on availability: Allowed shows the type label plus an optional
 * value, Free shows the label alone, and Paid appends a rounded paid badge. Any other availability
 * shows a type-specific not-allowed text instead of the label. Icon and title are enabled only for
 * Allowed and Free. The stringRes member extension maps a type to its plain label and is used by
 * the Allowed, Free and Paid branches.
 */
package cyvatix.flights.booking.assisted.fareselector.item

import androidx.annotation.StringRes
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getSize
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.fareselector.model.FareModel.FareServiceAvailabilityModel
import cyvatix.flights.booking.assisted.fareselector.model.FareModel.FareServiceType
import cyvatix.flights.booking.assisted.util.RoundedBackgroundSpan
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.StringJoiner
import kotlinx.android.synthetic.main.item_assisted_booking_fare_service.*
import ru.cyvatix.core.R

class FareServiceItem(
    val fareService: FareModel.FareAttributeModel.FareServiceModel
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.iconView.apply {
            setImageResource(
                when (fareService.type) {
                    FareServiceType.CHOOSE_SEATS -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_choose_seats_24dp
                    FareServiceType.CHANGING -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_changing_24dp
                    FareServiceType.REFUND -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_refund_24dp
                    FareServiceType.MILES -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_miles_24dp
                    FareServiceType.UPGRADE -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_upgrade_24dp
                    FareServiceType.CHILDREN_DISCOUNT -> ru.bruimafia.officialtickets.R.drawable.ic_fare_service_children_discount_24dp
                }
            )
            // Paid counts as disabled here, just like the not-allowed case, even though its title
            // names the service.
            isEnabled = (fareService.availability is FareServiceAvailabilityModel.Allowed
                    || fareService.availability == FareServiceAvailabilityModel.Free)
        }
        viewHolder.titleView.apply {
            // The Paid branch yields a spanned string while the others yield plain strings, so
            // baseText is inferred as CharSequence.
            val baseText = when (fareService.availability) {
                is FareServiceAvailabilityModel.Allowed -> StringJoiner(" ", "", "").apply {
                    add(getString(fareService.type.stringRes()))
                    fareService.availability.value?.let { value ->
                        add(value)
                    }
                }.toString()
                FareServiceAvailabilityModel.Free -> getString(fareService.type.stringRes())
                FareServiceAvailabilityModel.Paid -> {
                    buildSpannedString {
                        append(getString(fareService.type.stringRes()))
                        append("  ")

                        val backgroundColor = getColor(
                            ru.bruimafia.officialtickets.R.color.assisted_booking_fare_attribute_paid_badge_background
                        )
                        val textColor = getColor(
                            ru.bruimafia.officialtickets.R.color.assisted_booking_fare_attribute_paid_badge_text
                        )
                        val cornerRadius = resources.getDimension(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_corner_radius
                        )
                        val horizontalPadding = getSize(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_padding
                        )
                        // Uses the same dimension as the horizontal padding, so the badge is
                        // padded evenly.
                        val verticalPadding = getSize(
                            ru.bruimafia.officialtickets.R.dimen.assisted_booking_fare_attribute_badge_padding
                        )

                        val roundedBackgroundSpan = RoundedBackgroundSpan(
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            radius = cornerRadius,
                            paddingHorizontal = horizontalPadding,
                            paddingVertical = verticalPadding,
                        )
                        // The span covers only the paid text, leaving the label and the two spaces
                        // before it unstyled.
                        inSpans(roundedBackgroundSpan) {
                            append(getString(R.string.paid))
                        }
                    }
                }
                else -> {
                    // Reached for every availability other than Allowed, Free and Paid. The
                    // not-allowed string replaces the type label entirely instead of being
                    // appended to it.
                    getString(
                        when (fareService.type) {
                            FareServiceType.CHOOSE_SEATS ->
                                R.string.assisted_booking_fare_service_choose_seats_not_allowed
                            FareServiceType.CHANGING ->
                                R.string.assisted_booking_fare_service_changing_not_allowed
                            FareServiceType.REFUND ->
                                R.string.assisted_booking_fare_service_refund_not_allowed
                            FareServiceType.MILES ->
                                R.string.assisted_booking_fare_service_miles_not_allowed
                            FareServiceType.UPGRADE ->
                                R.string.assisted_booking_fare_service_upgrade_not_allowed
                            FareServiceType.CHILDREN_DISCOUNT ->
                                R.string.assisted_booking_fare_service_children_discount_not_allowed
                        }
                    )
                }
            }

            text = baseText
            // Uses the same rule as the icon, so both views always share one enabled state.
            isEnabled = (fareService.availability is FareServiceAvailabilityModel.Allowed
                    || fareService.availability == FareServiceAvailabilityModel.Free)
        }
    }

    /**
     * Because this when is an exhaustive expression over FareServiceType, a new type will not
     * compile until it gets a label here, an icon in bind and a not-allowed string.
     */
    @StringRes
    fun FareServiceType.stringRes(): Int {
        return when (this) {
            FareServiceType.CHOOSE_SEATS -> R.string.assisted_booking_fare_service_choose_seats
            FareServiceType.CHANGING -> R.string.assisted_booking_fare_service_changing
            FareServiceType.REFUND -> R.string.assisted_booking_fare_service_refund
            FareServiceType.MILES -> R.string.assisted_booking_fare_service_miles
            FareServiceType.UPGRADE -> R.string.assisted_booking_fare_service_upgrade
            FareServiceType.CHILDREN_DISCOUNT ->
                R.string.assisted_booking_fare_service_children_discount
        }
    }

    override fun getLayout() = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_service
}

/*
 * Renders the aircraft-details row of the flight info list. The delegate claims
 * FlightAircraftDetails items, inflates the header layout for them and hands each item to its
 * ViewHolder. The holder fills three texts: the flight number from carrier and number, a
 * plane-and-duration line, and a cabin line from the aircraft width type. The plane-and-duration
 * line depends on whether the plane name is known and whether the flight lasts at least an hour.
 * No state is kept between binds, and each bind looks its views up again with findViewById.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.getString

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.R as CoreR
import ru.cyvatix.screen.flightinfo.domain.FlightInfoModel
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.cyvatix.ui.views.NewAutoResizeTextView
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

class FlightAircraftDetailsDelegate :
    AbsListItemAdapterDelegate<FlightInfoViewItem.FlightAircraftDetails, FlightInfoViewItem, FlightAircraftDetailsDelegate.ViewHolder>() {

    /**
     * Only the item's type decides; the list and position are not consulted.
     */
    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightAircraftDetails
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_flight_info_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightAircraftDetails,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bind(item)
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Compares against 60, one hour in minutes, inclusive: a flightDuration of 60 counts as
         * long and 59 counts as short.
         */
        fun isMoreHourDuration(flightAircraftDetails: FlightInfoViewItem.FlightAircraftDetails): Boolean {
            return flightAircraftDetails.flightDuration >= TimeUnit.HOURS.toMinutes(1)
        }

        fun bind(flightInfoHeaderData: FlightInfoViewItem.FlightAircraftDetails) {
            val context = itemView.context
            val flightNumberText = containerView.findViewById<NewAutoResizeTextView>(R.id.flightNumberText)
            // Null carrier or flight number become empty strings, so the format never receives
            // null.
            flightNumberText.text = itemView.getString(
                CoreR.string.flight_info_flight_number,
                flightInfoHeaderData.marketingCarrier.orEmpty(),
                flightInfoHeaderData.flightNumber.orEmpty()
            )

            // Formatted once up front, even when a short branch below does not use it.
            val durationFormat = StringUtils.getDurationString(context, flightInfoHeaderData.flightDuration)
            val planeInfoText = containerView.findViewById<TextView>(R.id.planeInfoText)
            // Four branches cover both plane-name states times both duration states. Short forms
            // pass the raw flightDuration number, and long forms pass durationFormat. For example,
            // 45 minutes with no plane name takes the first branch, and 150 minutes with a plane
            // name falls to else.
            planeInfoText.text = when {
                flightInfoHeaderData.planeName.isNullOrEmpty() && !isMoreHourDuration(flightInfoHeaderData) -> itemView.getString(
                    CoreR.string.flight_info_duration_on_unknown_airpline_short,
                    flightInfoHeaderData.flightDuration
                )
                flightInfoHeaderData.planeName.isNullOrEmpty() && isMoreHourDuration(flightInfoHeaderData) -> itemView.getString(
                    CoreR.string.flight_info_duration_on_unknown_airpline_long,
                    durationFormat
                )
                // planeName is passed as is here, since this branch already knows it is non-empty.
                !flightInfoHeaderData.planeName.isNullOrEmpty() && !isMoreHourDuration(flightInfoHeaderData) -> itemView.getString(
                    CoreR.string.flight_info_duration_on_airpline_short,
                    flightInfoHeaderData.flightDuration,
                    flightInfoHeaderData.planeName
                )
                else -> itemView.getString(
                    CoreR.string.flight_info_duration_on_airpline,
                    durationFormat,
                    flightInfoHeaderData.planeName.orEmpty()
                )
            }

            val aircraftWidthType = flightInfoHeaderData.aircraftWidthType
            val cabinInfoText = containerView.findViewById<TextView>(R.id.cabinInfoText)
            // Every width value, including null, sets the text, so a recycled holder never keeps
            // the previous item's cabin line.
            cabinInfoText.text = when (aircraftWidthType) {
                FlightInfoModel.AircraftWidthType.WIDE -> itemView.getString(CoreR.string.flight_info_aircraft_wide)
                FlightInfoModel.AircraftWidthType.NARROW -> itemView.getString(CoreR.string.flight_info_aircraft_narrow)
                // Unknown width: the cabin text is cleared
                FlightInfoModel.AircraftWidthType.UNKNOWN, null -> ""
            }
        }
    }
}

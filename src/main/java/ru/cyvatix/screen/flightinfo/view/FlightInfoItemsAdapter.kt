/*
 * Shows flight-info rows by handing each item to the delegate registered for its type. One of
 * those delegates is built from the baggage component passed in. The nested callback lets DiffUtil
 * compare an old list with a new one.
 */
package ru.cyvatix.screen.flightinfo.view

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.cyvatix.screen.flightinfo.di.FlightBaggageComponent
import ru.cyvatix.screen.flightinfo.view.delegates.FlightAircraftDetailsDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightAircraftHistoryDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightAmenitiesDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightInfoDisclaimerDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightInfoEmptyDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightInfoLoadingDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightPunctualityDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.FlightSeatsDelegate
import ru.cyvatix.screen.flightinfo.view.delegates.baggage.FlightBaggageDelegate

class FlightInfoItemsAdapter(flightBaggageComponent: FlightBaggageComponent) :
    ListDelegationAdapter<List<FlightInfoViewItem>>() {

    init {
        with(delegatesManager) {
            addDelegate(FlightAircraftDetailsDelegate())
            addDelegate(FlightSeatsDelegate())
            addDelegate(FlightPunctualityDelegate())
            addDelegate(FlightInfoDisclaimerDelegate())
            addDelegate(FlightSeatsDelegate())
            addDelegate(FlightAmenitiesDelegate())
            addDelegate(FlightInfoLoadingDelegate())
            addDelegate(FlightBaggageDelegate(flightBaggageComponent))
            addDelegate(FlightInfoEmptyDelegate())
            addDelegate(FlightAircraftHistoryDelegate())
        }
        // Starting empty gives an item count of zero, so nothing is bound before the first real
        // list is supplied.
        items = emptyList()
    }

    class FlightInfoDiffCallback(
        @JvmField val oldList: List<FlightInfoViewItem>,
        @JvmField val newList: List<FlightInfoViewItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity is the item's subclass alone. An old FlightSeatsDetails matches any new
         * FlightSeatsDetails whatever its data, so a changed section is treated as the same row
         * updated rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition]::class == newList[newItemPosition]::class
        }

        /**
         * Relies on equals: the data classes compare their fields, and the object items are
         * singletons, so they always equal themselves.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}

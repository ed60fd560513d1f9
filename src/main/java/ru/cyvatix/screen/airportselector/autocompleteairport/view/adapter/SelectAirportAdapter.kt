package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.AirportItemDelegate
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.AnywhereDelegate
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.AutocompleteErrorDelegate
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.ClosestAirportDelegate
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.HeaderItemDelegate
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate.ProgressBarSearchingDelegate

/**
 * The airport picker list: places, closest airports, headers, errors, the progress row and the
 * "anywhere" row. Taps go to the [Callback].
 */
class SelectAirportAdapter(callback: Callback) : ListDelegationAdapter<List<AutocompleteItem>>() {

    private val airportItemDelegate = AirportItemDelegate(callback)
    private val closestAirportDelegate = ClosestAirportDelegate(callback)

    /** The typed text, accented in the rows bound from now on. */
    var highlightedString: String = ""
        set(value) {
            field = value
            airportItemDelegate.highlightedString = value
            closestAirportDelegate.highlightedString = value
        }

    init {
        delegatesManager
            .addDelegate(airportItemDelegate)
            .addDelegate(closestAirportDelegate)
            .addDelegate(AnywhereDelegate(callback))
            .addDelegate(HeaderItemDelegate())
            .addDelegate(AutocompleteErrorDelegate())
            .addDelegate(ProgressBarSearchingDelegate())
        items = emptyList()
    }

    interface Callback : AirportItemDelegate.Callback, AnywhereDelegate.Callback, ClosestAirportDelegate.Callback

    /**
     * Compares the shown rows with the new ones. Places are the same row when their code and type
     * match; other rows when they are equal. With [shouldFilterResponse] every kept row counts as
     * changed, so all of them are rebound.
     */
    class DiffCallback(
        private val oldItems: List<AutocompleteItem>?,
        private val newItems: List<AutocompleteItem>,
        private val shouldFilterResponse: Boolean
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems?.size ?: 0

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems?.get(oldItemPosition)
            val newItem = newItems[newItemPosition]
            return if (oldItem is PlaceAutocompleteItem && newItem is PlaceAutocompleteItem) {
                oldItem.code == newItem.code && oldItem.type == newItem.type
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            !shouldFilterResponse && oldItems?.get(oldItemPosition) == newItems[newItemPosition]
    }
}

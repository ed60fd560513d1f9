/*
 * Holds the country selector rows and hands each row to the delegate that accepts its type.
 */
package ru.cyvatix.screen.airportselector.countryselector.view.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem

/**
 * The country selector list: header rows and city rows.
 */
class CountrySelectorAdapter : ListDelegationAdapter<List<CountryItem>>() {

    init {
        delegatesManager
            .addDelegate(HeaderCountryDelegate())
            .addDelegate(CityItemDelegate())
        // Starts empty, so no rows show until results are set.
        items = emptyList()
    }
}

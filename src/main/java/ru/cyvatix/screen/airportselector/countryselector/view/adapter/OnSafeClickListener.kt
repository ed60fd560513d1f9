package ru.cyvatix.screen.airportselector.countryselector.view.adapter

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.CityClickedEvent
import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem

/**
 * Tells the country selector presenter (over the bus) that the city of [item] was picked.
 */
internal class OnSafeClickListener(private val item: CityCountryItem) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        BusProvider.getInstance().post(CityClickedEvent(item.destinationIata))
    }
}

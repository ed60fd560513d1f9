package cyvatix.flights.booking.assisted.services.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.prices.item.PriceGroupItem
import cyvatix.flights.booking.assisted.services.item.AdditionalServiceItem
import cyvatix.flights.booking.assisted.services.item.AdditionalServicesHeaderItem
import cyvatix.flights.booking.assisted.services.item.ProceedButtonItem

/**
 * The additional services screen's rows: the header, one row per service, the prices and the
 * proceed button. The items are kept so later states can update them in place.
 */
internal class ServicesGroupAdapter(
    val additionalServicesHeaderItem: AdditionalServicesHeaderItem,
    val additionalServiceItems: List<AdditionalServiceItem>,
    val priceGroupItem: PriceGroupItem,
    val proceedButtonItem: ProceedButtonItem,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        add(additionalServicesHeaderItem)
        addAll(additionalServiceItems)
        add(priceGroupItem)
        add(proceedButtonItem)
    }
}

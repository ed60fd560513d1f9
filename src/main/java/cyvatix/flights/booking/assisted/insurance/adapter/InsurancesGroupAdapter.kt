package cyvatix.flights.booking.assisted.insurance.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.insurance.item.InsuranceHeaderItem
import cyvatix.flights.booking.assisted.insurance.item.InsuranceItem
import cyvatix.flights.booking.assisted.insurance.item.ProceedButtonItem
import cyvatix.flights.booking.assisted.prices.item.PriceGroupItem

/**
 * The insurances screen's rows: the header, one row per insurance, the prices and the proceed
 * button. The items are kept so later states can update them in place.
 */
internal class InsurancesGroupAdapter(
    val headerItem: InsuranceHeaderItem,
    val insuranceItems: List<InsuranceItem>,
    val priceGroupItem: PriceGroupItem,
    val proceedButtonItem: ProceedButtonItem,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        add(headerItem)
        addAll(insuranceItems)
        add(priceGroupItem)
        add(proceedButtonItem)
    }
}

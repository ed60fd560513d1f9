/*
 * Shows a price breakdown as one Groupie item that holds its own nested RecyclerView. The total
 * row always comes first, and category rows follow only when at least two categories have a price.
 * Assigning new prices calls notifyChanged, which leads to bind, and bind builds a fresh inner
 * adapter each time.
 */
package cyvatix.flights.booking.assisted.prices.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.properties.Delegates
import ru.cyvatix.core.R

/**
 * Passing a fixed id to Item gives every instance the same id.
 */
class PriceGroupItem(prices: PricesDataModel) : Item(1856835860973L) {

   // Re-binds the item whenever the prices change
   var prices by Delegates.observable(prices) { _, _, _ ->
      notifyChanged()
   }

   override fun getLayout(): Int {
      return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_price_group
   }

   override fun createViewHolder(itemView: View): GroupieViewHolder {
      val viewHolder = super.createViewHolder(itemView)
      val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
      // The decoration is added here rather than in bind, because bind runs on every rebind and
      // would stack another offset decoration each time.
      recyclerView.addItemDecoration(
         OffsetsItemDecoration(
            recyclerView.resources.getDimensionPixelOffset(R.dimen.guides_standard_margin)
         )
      )
      return viewHolder
   }

   override fun bind(viewHolder: GroupieViewHolder, position: Int) {
      val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
      // A new adapter is made on every bind, so rows from an earlier bind never linger.
      val adapter = GroupAdapter<GroupieViewHolder>()
      adapter.add(TotalPriceItem(prices.totalPrice))
      // Inside this initializer, prices still refers to the property. The tickets row is always
      // built, and the other rows only when their price is non-null. The list becomes null unless
      // two or more rows remain. For example, tickets alone gives size 1, then null, so only the
      // total is shown; tickets plus baggage gives two rows.
      val prices = listOf(
         PriceItemModel(
            label = recyclerView.getString(R.string.assisted_booking_tickets_price_label),
            price = prices.totalTicketsPrice
         ),
         prices.totalInsurancesPrice?.let {
            PriceItemModel(
               label = recyclerView.getString(R.string.assisted_booking_insurance_title),
               price = it
            )
         },
         prices.totalAdditionalServicesPrice?.let {
            PriceItemModel(
               label = recyclerView.getString(R.string.assisted_booking_additional_services_label),
               price = it
            )
         },
         prices.totalAdditionalBaggagePrice?.let {
            PriceItemModel(
               label = recyclerView.getString(R.string.assisted_booking_additional_baggage),
               price = it
            )
         },
      ).filterNotNull().takeIf { it.size > 1 }

      // Category rows are added only when the breakdown list above is non-null.
      prices?.let { adapter.addAll(it.map(::PriceItem)) }
      recyclerView.adapter = adapter
   }
}

/*
 * Shows the pay button labelled with the formatted total and passes taps to the given lambda
 * through MonkeySafeClickListener.
 */
package cyvatix.flights.booking.assisted.payment.item

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.util.format

import com.google.android.material.button.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class PayButtonItem(
    private val totalPrice: Price,
    private val payButtonClickListener: () -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_assisted_booking_pay_button

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<MaterialButton>(R.id.payButton)!!.run {
            // The formatted price is passed as the format argument of the pay-action string
            // resource, so where it appears in the label depends on that resource.
            text = getString(
                ru.cyvatix.core.R.string.assisted_booking_pay_price_action,
                totalPrice.format()
            )
            // Each bind installs a fresh listener that replaces the previous one, so a recycled
            // button calls this item's lambda.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    payButtonClickListener()
                }
            })
        }
    }
}

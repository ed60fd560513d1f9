package cyvatix.flights.booking.assisted.payment.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.payment.item.OrderItem
import cyvatix.flights.booking.assisted.payment.item.PayButtonItem
import cyvatix.flights.booking.assisted.payment.item.PaymentCardFormItem
import cyvatix.flights.booking.assisted.payment.item.PurchaseAgreementItem

/**
 * The payment screen's rows: the order, the card form, the pay button and the purchase
 * agreement. The card form item is kept so validation errors can be shown on it.
 */
internal class PaymentGroupAdapter(
    val orderItem: OrderItem,
    val paymentCardFormItem: PaymentCardFormItem,
    val payButtonItem: PayButtonItem,
    val purchaseAgreementItem: PurchaseAgreementItem,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        add(orderItem)
        add(paymentCardFormItem)
        add(payButtonItem)
        add(purchaseAgreementItem)
    }
}

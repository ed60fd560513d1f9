package cyvatix.flights.booking.assisted.payment.item

import android.view.View

import cyvatix.flights.booking.assisted.payment.model.PaymentCardModel
import cyvatix.flights.booking.assisted.payment.view.PaymentCardFormView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class PaymentCardFormItem(
    private val paymentCardChangeListener: (PaymentCardModel) -> Unit
) : Item() {

    /**
     * Kept in the item rather than the view, so entered card data survives the view being recycled
     * and rebound. The screen replaces it to show validation errors, then calls notifyChanged.
     */
    var paymentCardFormState = PaymentCardFormView.PaymentCardFormState.EMPTY

    override fun getLayout(): Int = R.layout.item_assisted_booking_payment_card_form

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<PaymentCardFormView>(R.id.paymentCardView)!!.apply {
            // Restores the last state the form reported.
            bind(paymentCardFormState)
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            // Set once per holder. Each change is stored here and forwarded as the card.
            containerView.findViewById<PaymentCardFormView>(R.id.paymentCardView)!!.stateChangeListener = { state ->
                paymentCardFormState = state
                paymentCardChangeListener(state.paymentCard)
            }
        }
    }
}

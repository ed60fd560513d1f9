/*
 * List row holding a single proceed button whose taps are forwarded to proceedButtonClickListener.
 */
package cyvatix.flights.booking.assisted.insurance.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_proceed_button.*
import ru.bruimafia.officialtickets.R

class ProceedButtonItem(val proceedButtonClickListener: () -> Unit) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The listener is set again on every bind, replacing any listener a recycled view kept
        // from an earlier item.
        viewHolder.proceedButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = proceedButtonClickListener()
        })
    }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_proceed_button
    }
}

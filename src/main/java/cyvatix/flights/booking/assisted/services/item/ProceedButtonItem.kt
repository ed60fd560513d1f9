/*
 * A row with a single proceed button that forwards taps to the supplied callback.
 */
package cyvatix.flights.booking.assisted.services.item

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class ProceedButtonItem(
    val proceedButtonClickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val proceedButton = viewHolder.containerView.findViewById<AppCompatButton>(R.id.proceedButton)!!
        // The tap handling is written in onSafeClick of a MonkeySafeClickListener rather than as a
        // plain click listener. The listener is replaced on every bind, so a reused holder calls
        // only the current item's callback.
        proceedButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                proceedButtonClickListener()
            }
        })
    }

    override fun getLayout(): Int = R.layout.item_assisted_booking_proceed_button
}

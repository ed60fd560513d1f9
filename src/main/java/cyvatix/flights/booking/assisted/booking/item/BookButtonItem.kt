/*
 * Shows the booking button as a Groupie list row and forwards its clicks to the callback given at
 * construction.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_book_button.*
import ru.bruimafia.officialtickets.R

internal class BookButtonItem(
    private val bookButtonClickListener: () -> Unit
) : Item() {

    override fun getLayout(): Int =
        R.layout.item_assisted_booking_book_button

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Each bind installs a new listener that replaces the earlier one; clicks reach the
        // callback only through onSafeClick.
        viewHolder.bookButton.setOnClickListener(object : MonkeySafeClickListener() {

            override fun onSafeClick(v: View) {
                bookButtonClickListener.invoke()
            }

        })
    }

}

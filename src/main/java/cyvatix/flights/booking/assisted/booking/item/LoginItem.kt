/*
 * Row with a login button. Each bind installs a MonkeySafeClickListener on the button that calls
 * loginClickListener.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class LoginItem(
  val loginClickListener: () -> Unit
) : Item() {

  override fun getLayout(): Int {
    return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_login
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    // The listener is replaced on every bind, so a recycled holder calls the current item's
    // callback.
    viewHolder.containerView.findViewById<AppCompatButton>(R.id.loginButton)!!.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        loginClickListener()
      }
    })
  }
}

/*
 * Makes the whole row clickable and reports the row's current informer model to the listener.
 */
package cyvatix.flights.search.informer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.informer.presentation.EmergencyInformerDelegate
import cyvatix.flights.search.informer.presentation.EmergencyInformerModel

public class EmergencyViewHolder(
  view: View,
  public val listener: EmergencyInformerDelegate.Listener
) : RecyclerView.ViewHolder(view) {

  public var item: EmergencyInformerModel? = null

  init {
    view.setOnClickListener {
      // Clicks are ignored until the binder assigns item.
      item?.let(listener::onEmergencyInformerClicked)
    }
  }
}

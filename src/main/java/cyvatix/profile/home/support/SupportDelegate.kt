/*
 * Adapter delegate that claims ProfileHomeItem.Support entries of a RecyclerView list and displays
 * each as a new SupportView built from the parent's context; no item data is passed to the view.
 */
package cyvatix.profile.home.support

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class SupportDelegate : AbsListItemAdapterDelegate<ProfileHomeItem.Support, ProfileHomeItem, SupportDelegate.ViewHolder>() {

  override fun isForViewType(
    item: ProfileHomeItem,
    items: List<ProfileHomeItem>,
    position: Int
  ) = item is ProfileHomeItem.Support

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val context = parent.context
    return ViewHolder(
      itemView = SupportView(context, null, 0)
    )
  }

  /**
   * Binding is a no-op, so recycled holders carry nothing stale to reset.
   */
  override fun onBindViewHolder(
    item: ProfileHomeItem.Support,
    holder: ViewHolder,
    payloads: MutableList<Any>
  ) = Unit

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

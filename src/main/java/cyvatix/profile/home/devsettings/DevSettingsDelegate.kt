/*
 * Adapter delegate that supplies a DevSettingsView for ProfileHomeItem.DevSettings entries, the
 * only type isForViewType accepts.
 */
package cyvatix.profile.home.devsettings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class DevSettingsDelegate : AbsListItemAdapterDelegate<ProfileHomeItem.DevSettings, ProfileHomeItem, DevSettingsDelegate.ViewHolder>() {

    /**
     * Nothing is bound because the view's text and click handling are fixed when it is
     * constructed, not taken from the item.
     */
    override fun onBindViewHolder(item: ProfileHomeItem.DevSettings, holder: ViewHolder, payloads: MutableList<Any>) = Unit

    override fun isForViewType(item: ProfileHomeItem, items: MutableList<ProfileHomeItem>, position: Int): Boolean =
        item is ProfileHomeItem.DevSettings

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(DevSettingsView(parent.context))
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

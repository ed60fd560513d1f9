/*
 * Adapter delegate that renders the settings entry in a list of profile home items. It claims only
 * Settings items, creates a SettingsView for each new holder and binds nothing, because the view
 * takes no data from the item.
 */
package cyvatix.profile.home.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class SettingsDelegate : AbsListItemAdapterDelegate<ProfileHomeItem.Settings, ProfileHomeItem, SettingsDelegate.ViewHolder>() {

    override fun isForViewType(item: ProfileHomeItem, items: List<ProfileHomeItem>, position: Int): Boolean {
        return item is ProfileHomeItem.Settings
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(SettingsView(parent.context, null, 0))
    }

    override fun onBindViewHolder(item: ProfileHomeItem.Settings, holder: ViewHolder, payloads: MutableList<Any>) {
        // The settings view has nothing to bind
    }

    /**
     * The holder keeps only the view and no per-item state, which is why binding has no work to
     * do.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Plugs the information row into a delegate-based RecyclerView adapter. It claims only
 * ProfileHomeItem.Information items and wraps a new InformationView in each ViewHolder.
 */
package cyvatix.profile.home.information

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class InformationDelegate : AbsListItemAdapterDelegate<ProfileHomeItem.Information, ProfileHomeItem, InformationDelegate.ViewHolder>() {

    override fun isForViewType(item: ProfileHomeItem, items: MutableList<ProfileHomeItem>, position: Int) =
        item is ProfileHomeItem.Information

    /**
     * Binding is a no-op because the view fills itself from its own view model once attached.
     */
    override fun onBindViewHolder(item: ProfileHomeItem.Information, holder: ViewHolder, payloads: MutableList<Any>) = Unit

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(InformationView(parent.context))

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

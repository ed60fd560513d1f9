/*
 * Supplies RecyclerView rows for ProfileHomeItem.Other entries on the profile home list:
 * isForViewType claims those items, and onCreateViewHolder wraps a new OtherView in a ViewHolder.
 */
package cyvatix.profile.home.other

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class OtherDelegate :
    AbsListItemAdapterDelegate<ProfileHomeItem.Other, ProfileHomeItem, OtherDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ProfileHomeItem,
        items: MutableList<ProfileHomeItem>,
        position: Int
    ): Boolean {
        return item is ProfileHomeItem.Other
    }

    /**
     * Nothing is bound from the item, because OtherView wires its own click handlers when it is
     * constructed.
     */
    override fun onBindViewHolder(
        item: ProfileHomeItem.Other,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = OtherView(parent.context)
        return ViewHolder(view)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Adapter delegate that puts an UnauthorizedView into the profile home list for each
 * ProfileHomeItem.AuthState.Unauthorized item, which is the only type isForViewType selects.
 */
package cyvatix.profile.home.auth.unauthorized

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class UnauthorizedDelegate : AbsListItemAdapterDelegate<ProfileHomeItem.AuthState.Unauthorized, ProfileHomeItem, UnauthorizedDelegate.ViewHolder>() {

    /**
     * Binding does nothing because the view reads nothing from the item, so every recycled holder
     * stays as it was built.
     */
    override fun onBindViewHolder(item: ProfileHomeItem.AuthState.Unauthorized, holder: ViewHolder, payloads: MutableList<Any>) = Unit

    override fun isForViewType(item: ProfileHomeItem, items: MutableList<ProfileHomeItem>, position: Int): Boolean =
        item is ProfileHomeItem.AuthState.Unauthorized

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(UnauthorizedView(parent.context))

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

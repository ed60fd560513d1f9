/*
 * Adapter delegate that places Authorized profile-home items in a list by creating an
 * AuthorizedView for each. The view loads and binds its own data, so binding here does nothing.
 */
package cyvatix.profile.home.auth.authorized

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.profile.home.ProfileHomeItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class AuthorizedDelegate :
    AbsListItemAdapterDelegate<ProfileHomeItem.AuthState.Authorized, ProfileHomeItem, AuthorizedDelegate.ViewHolder>() {

    /**
     * A type check routes Authorized items, and no others, to this delegate.
     */
    override fun isForViewType(item: ProfileHomeItem, items: MutableList<ProfileHomeItem>, position: Int): Boolean {
        return item is ProfileHomeItem.AuthState.Authorized
    }

    override fun onBindViewHolder(
        item: ProfileHomeItem.AuthState.Authorized,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(AuthorizedView(parent.context))
    }

    /**
     * The holder keeps the created card as a plain View.
     */
    class ViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)
}

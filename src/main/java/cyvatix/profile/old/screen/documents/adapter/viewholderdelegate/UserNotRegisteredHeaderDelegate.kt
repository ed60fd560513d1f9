/*
 * Shows the header row for a user who is not registered. The delegate accepts only NotRegistered
 * items and sets up the whole row when the view holder is created: it fills one description with
 * the app name and hides the login button. Binding does nothing, so recycled rows keep that setup.
 */
package cyvatix.profile.old.screen.documents.adapter.viewholderdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_profile_user_not_registered_header.view.btnLogin
import kotlinx.android.synthetic.main.item_profile_user_not_registered_header.view.tvThirdDescription
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.bruimafia.officialtickets.R

class UserNotRegisteredHeaderDelegate :
    AbsListItemAdapterDelegate<DocumentsItem.NotRegistered, DocumentsItem, UserNotRegisteredHeaderDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DocumentsItem,
        items: MutableList<DocumentsItem>,
        position: Int
    ): Boolean {
        return item is DocumentsItem.NotRegistered
    }

    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        return ViewHolder(
            (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_profile_user_not_registered_header, group, false).apply {
                    // This text is set at creation rather than in bind because it depends only on
                    // the app name from the global dependencies, not on the item. getString is
                    // called with the inflated view as its receiver.
                    tvThirdDescription.text = getString(
                        ru.cyvatix.core.R.string.profile_fourth_description,
                        CyvatixDependencies.dependencies.appBuildInfo().appName
                    )
                }
        )
    }

    override fun onBindViewHolder(
        item: DocumentsItem.NotRegistered,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    inner class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The login button is hidden for every holder at creation, and nothing in binding
            // shows it again.
            view.btnLogin.visibility = View.GONE
        }
    }
}

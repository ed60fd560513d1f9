/*
 * Shows the host options in a RecyclerView. The list lives in differ, and the adapter answers
 * count, view type and binding from differ.currentList. Each row goes to whichever of the two
 * delegates takes it, and both delegates report row actions through the same actionCallback.
 */
package cyvatix.common.devsettings.host.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import cyvatix.common.devsettings.host.presentation.HostSelectorView
import cyvatix.common.devsettings.host.presentation.adapter.delegate.CustomHostDelegate
import cyvatix.common.devsettings.host.presentation.adapter.delegate.PredefinedHostDelegate
import cyvatix.common.devsettings.host.presentation.model.HostOption

/**
 * The host options list; new lists go through [differ], which updates only the changed rows.
 */
class HostsOptionsAdapter(
    actionCallback: (HostSelectorView.Action) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<HostOption>>(
        PredefinedHostDelegate(actionCallback),
        CustomHostDelegate(actionCallback)
    )

    /**
     * The differ is public so the screen can hand in new lists. A row counts as the same by
     * isTheSame, and it is rebound only when isContentTheSame is false.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<HostOption>() {
        override fun areItemsTheSame(oldItem: HostOption, newItem: HostOption) = oldItem.isTheSame(newItem)
        override fun areContentsTheSame(oldItem: HostOption, newItem: HostOption) = oldItem.isContentTheSame(newItem)
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(differ.currentList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Payloads are null, so a changed row is bound in full.
        delegatesManager.onBindViewHolder(differ.currentList, position, holder, null)
    }
}

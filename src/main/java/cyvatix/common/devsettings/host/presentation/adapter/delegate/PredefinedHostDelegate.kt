/*
 * Renders the HostOption.PredefinedHost rows by inflating item_host_predefined into a
 * PredefinedHostViewHolder that gets the shared callback. On bind it stores the bound option in
 * the holder and shows that option's host as the radio label and its selection as the checked
 * state. The holder's click handler reads the stored option later, so the assignment has to happen
 * on every bind; otherwise a recycled holder would report a previous row's host.
 */
package cyvatix.common.devsettings.host.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import cyvatix.common.devsettings.host.presentation.HostSelectorView
import cyvatix.common.devsettings.host.presentation.adapter.viewholder.PredefinedHostViewHolder
import cyvatix.common.devsettings.host.presentation.model.HostOption
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class PredefinedHostDelegate(
    val actionCallback: (HostSelectorView.Action) -> Unit
) : AbsListItemAdapterDelegate<HostOption, HostOption, PredefinedHostViewHolder>() {

    /**
     * Matching only PredefinedHost makes the cast in onBindViewHolder hold.
     */
    override fun isForViewType(item: HostOption, items: MutableList<HostOption>, position: Int) = item is HostOption.PredefinedHost

    override fun onCreateViewHolder(parent: ViewGroup): PredefinedHostViewHolder {
        return PredefinedHostViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_host_predefined, parent, false) as View,
            actionCallback
        )
    }

    override fun onBindViewHolder(
        item: HostOption,
        holder: PredefinedHostViewHolder,
        payloads: MutableList<Any>
    ) {
        val hostOption = item as HostOption.PredefinedHost

        with(holder) {
            val predefinedHostRadioButton = containerView.findViewById<RadioButton>(R.id.predefinedHostRadioButton)

            this.hostOption = hostOption
            // The checked state comes from the model on every bind, replacing whatever a recycled
            // view or an earlier tap left behind.
            predefinedHostRadioButton.isChecked = hostOption.hostModel.isSelected
            predefinedHostRadioButton.text = hostOption.hostModel.host
        }
    }
}

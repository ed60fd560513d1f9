/*
 * Holds one predefined-host row. The delegate sets hostOption on bind, and a click on the radio
 * button sends HostSelect for that option's host.
 */
package cyvatix.common.devsettings.host.presentation.adapter.viewholder

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.devsettings.host.domain.model.Host
import cyvatix.common.devsettings.host.presentation.HostSelectorView
import cyvatix.common.devsettings.host.presentation.model.HostOption
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.bruimafia.officialtickets.R

class PredefinedHostViewHolder(
    val containerView: View,
    val actionCallback: (HostSelectorView.Action) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    /**
     * Stays null until the first bind.
     */
    var hostOption: HostOption.PredefinedHost? = null

    init {
        containerView.findViewById<RadioButton>(R.id.predefinedHostRadioButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                // A null anywhere in the chain, such as no option bound yet, sends nothing, and
                // takeIf also drops the click if the radio button reads unchecked at that moment.
                // The host string is wrapped in Host, unwrapped through value and wrapped again
                // before it becomes HostSelect.
                hostOption
                    ?.hostModel
                    ?.host
                    ?.let(::Host)
                    ?.takeIf { containerView.findViewById<RadioButton>(R.id.predefinedHostRadioButton).isChecked }
                    ?.value
                    ?.let { Host(it) }
                    ?.let(HostSelectorView.Action::HostSelect)
                    ?.let(actionCallback::invoke)
            }
        })
    }
}

/*
 * Renders the HostOption.CustomHost rows of the host list. It inflates item_host_custom into a
 * CustomHostViewHolder that receives the shared action callback. On bind it copies the model's
 * selection, checkability and host text into the row's radio button and edit field. The holder's
 * textWatcher is taken off before the text is written and put back afterwards, so binding itself
 * never emits a CustomHostChange.
 */
package cyvatix.common.devsettings.host.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import cyvatix.common.devsettings.host.presentation.HostSelectorView
import cyvatix.common.devsettings.host.presentation.adapter.viewholder.CustomHostViewHolder
import cyvatix.common.devsettings.host.presentation.model.HostOption
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

/**
 * actionCallback is handed unchanged to every holder this delegate creates.
 */
class CustomHostDelegate(
    val actionCallback: (HostSelectorView.Action) -> Unit
) : AbsListItemAdapterDelegate<HostOption, HostOption, CustomHostViewHolder>() {

    /**
     * Matching only CustomHost is what lets the unchecked cast in onBindViewHolder succeed.
     */
    override fun isForViewType(item: HostOption, items: MutableList<HostOption>, position: Int): Boolean {
        return item is HostOption.CustomHost
    }

    override fun onCreateViewHolder(parent: ViewGroup): CustomHostViewHolder =
        CustomHostViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_host_custom, parent, false) as View,
            actionCallback
        )

    override fun onBindViewHolder(
        item: HostOption,
        holder: CustomHostViewHolder,
        payloads: MutableList<Any>
    ) {
        val hostOption = item as HostOption.CustomHost

        with(holder) {
            val customHostRadioButton = containerView.findViewById<RadioButton>(R.id.customHostRadioButton)
            val customHostEditText = containerView.findViewById<EditText>(R.id.customHostEditText)

            customHostRadioButton.isChecked = hostOption.hostModel.isSelected
            // Checked and enabled are set separately, so a row can show as selected while its
            // radio button cannot be tapped.
            customHostRadioButton.isEnabled = hostOption.isCheckable
            // Detached while the text is updated so the change isn't reported back as user input
            customHostEditText.removeTextChangedListener(textWatcher)

            // The check is against the trimmed field text. If the user typed "a.b " and the model
            // holds "a.b", the field and its cursor are left alone, and only a real difference
            // rewrites the field.
            if (hostOption.hostModel.host != customHostEditText.text.trim().toString()) {
                customHostEditText.text = null
                customHostEditText.append(hostOption.hostModel.host)
            }

            // Once re-attached, only later edits by the user reach actionCallback.
            customHostEditText.addTextChangedListener(textWatcher)
        }
    }
}

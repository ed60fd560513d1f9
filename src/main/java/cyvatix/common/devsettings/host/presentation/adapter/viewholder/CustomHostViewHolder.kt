/*
 * Holds one custom-host row and turns user input into actions. Each text change sends
 * CustomHostChange with the trimmed text and the radio button's current checked state. A click on
 * the radio button sends HostSelect with the trimmed text. The delegate detaches and re-attaches
 * textWatcher around its own writes, so the watcher is exposed as a field and is not registered
 * here.
 */
package cyvatix.common.devsettings.host.presentation.adapter.viewholder

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.devsettings.host.domain.model.Host
import cyvatix.common.devsettings.host.presentation.HostSelectorView
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.screen.common.view.TextWatcherAdapter
import ru.bruimafia.officialtickets.R

class CustomHostViewHolder(
    val containerView: View,
    val actionCallback: (HostSelectorView.Action) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    val textWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            actionCallback.invoke(
                HostSelectorView.Action.CustomHostChange(
                    enteredHost,
                    containerView.findViewById<RadioButton>(R.id.customHostRadioButton).isChecked
                )
            )
        }
    }

    init {
        containerView.findViewById<RadioButton>(R.id.customHostRadioButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                actionCallback.invoke(
                    HostSelectorView.Action.HostSelect(enteredHost)
                )
            }
        })
    }

    /**
     * Read fresh from the EditText and trimmed on each access, so "  a.b " becomes Host("a.b").
     * Both actions therefore see the text as it is at the moment they fire.
     */
    private val enteredHost: Host
        get() = Host(containerView.findViewById<EditText>(R.id.customHostEditText).text.trim().toString())
}

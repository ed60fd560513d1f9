/*
 * Shows one editable key-value row of an attachment and writes each keystroke straight into the
 * DisplayedElement it was given. The element is held by reference, so its owner sees edits without
 * reading any views. Each text field keeps its current watcher in its tag so that a later bind can
 * detach it, and the delete button hands this item to a callback.
 */
package cyvatix.common.flagr.settings.presentation.editor.item

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_single_key_value.*
import ru.bruimafia.officialtickets.R

class SingleKeyValueItem(
    val displayedElement: DisplayedElement,
    val onDeleteClicked: (SingleKeyValueItem) -> Unit
) : Item() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            (keyEditText.tag as? TextWatcher)?.let { keyEditText.removeTextChangedListener(it) }
            keyEditText.setText(displayedElement.key)
            // The watcher is stored in the tag as it is created, for the next bind to remove.
            keyEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        displayedElement.key = s.toString()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }.also { keyEditText.tag = it }
            )
            (valueEditText.tag as? TextWatcher)?.let { valueEditText.removeTextChangedListener(it) }
            valueEditText.setText(displayedElement.value)
            valueEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        displayedElement.value = s.toString()
                    }
                }.also { valueEditText.tag = it }
            )
            // Setting the listener on every bind makes a recycled button delete this item, not the
            // one it showed before. The item passes itself so the owner can remove that exact
            // instance from its adapter.
            deleteButton.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onDeleteClicked(this@SingleKeyValueItem)
                    }
                }
            )
        }
    }

    override fun getLayout(): Int = R.layout.item_single_key_value

    /**
     * Mutable so the watchers can update it in place. Data-class equality compares key and value,
     * which is why the owner removes rows by identity.
     */
    data class DisplayedElement(
        var key: String,
        var value: String
    )
}

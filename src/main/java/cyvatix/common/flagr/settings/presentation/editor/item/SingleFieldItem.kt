/*
 * Shows one labelled text field as a Groupie list row and copies every keystroke into actualValue,
 * so the caller reads the edited text back from the item rather than from the view.
 */
package cyvatix.common.flagr.settings.presentation.editor.item

import android.text.Editable
import android.text.TextWatcher
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_single_field.*
import ru.bruimafia.officialtickets.R

class SingleFieldItem(
    val label: String,
    var actualValue: String
) : Item() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            labelView.text = label
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.setText(actualValue)
            val watcher =
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        actualValue = s.toString()
                    }
                }
            editText.addTextChangedListener(watcher)
            // Keeping the watcher in the tag lets the next bind find and remove it.
            editText.tag = watcher
        }
    }

    override fun getLayout(): Int = R.layout.item_single_field
}

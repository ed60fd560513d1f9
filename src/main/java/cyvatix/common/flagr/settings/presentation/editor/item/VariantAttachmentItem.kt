/*
 * Edits a string map as a nested list of key-value rows inside one Groupie item. The map is copied
 * once into mutable DisplayedElements, and each element gets one SingleKeyValueItem in this item's
 * own adapter. Adds and deletes change the rows and the element list together, and edits land in
 * the elements directly, so displayedElements always holds the current pairs.
 */
package cyvatix.common.flagr.settings.presentation.editor.item

import android.view.View
import cyvatix.common.flagr.settings.presentation.editor.item.SingleKeyValueItem.DisplayedElement
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_variant_attachment.*
import ru.bruimafia.officialtickets.R

class VariantAttachmentItem(displayedMap: Map<String, String>) : Item() {

    val displayedElements = displayedMap.map { (key, value) -> DisplayedElement(key, value) }.toMutableList()
    val adapter: GroupAdapter<GroupieViewHolder>

    init {
        adapter = GroupAdapter()
        adapter.addAll(
            displayedElements.map { element -> createItem(element) }
        )
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            // The same adapter is reattached on every bind, so rows and unsaved edits survive the
            // outer list recycling this view.
            recyclerView.adapter = adapter
            addButton.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // A new empty row is added only while no row has a blank key
                        if (displayedElements.none { it.key.isBlank() }) {
                            val element = DisplayedElement("", "")
                            adapter.add(createItem(element))
                            displayedElements.add(element)
                        }
                    }
                }
            )
        }
    }

    override fun getLayout(): Int = R.layout.item_variant_attachment

    private fun createItem(element: DisplayedElement): SingleKeyValueItem =
        SingleKeyValueItem(element) { item ->
            adapter.remove(item)
            // Removes by identity: with two rows both holding key "a" and value "1", deleting one
            // drops only that row's element.
            displayedElements.removeAll { it === element }
        }
}

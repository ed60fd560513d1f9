/*
 * Groupie list item that shows one prepared paragraph in a row whose root view is a TextView,
 * using a per-item bottom padding as spacing.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.presentation

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.bruimafia.officialtickets.R

class TransferInformerSpannableParagraphItem(
    val content: CharSequence,
    val bottomPadding: Int,
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The row layout's root must be a TextView or this cast throws. Only the bottom padding is
        // replaced; the other sides keep the layout's values.
        val textView = viewHolder.itemView as TextView
        textView.text = content
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            bottomPadding,
        )
    }

    override fun getLayout(): Int = R.layout.item_spannable_paragraph
}

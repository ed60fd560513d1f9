/*
 * Shows one Flag as a Groupie list row with its key, its variant key and its attachment entries,
 * and passes taps back to the adapter's click listener. The plain bind fills the text views, and
 * the attachment section is hidden when the map is empty. The five-argument bind runs the base
 * binding without a long-click listener, then puts click handlers on the row container and on the
 * delete button. Both handlers report this same item, so the receiver tells them apart by the view
 * it gets.
 */
package cyvatix.common.flagr.settings.presentation.flags.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

internal class FlagItem(
    val flag: Flag
) : Item() {

    override fun getLayout(): Int = R.layout.item_flag

    /**
     * Returning false stops the base binding from adding its own click handling to the whole row,
     * so clicks come only from the listeners set in the five-argument bind.
     */
    override fun isClickable(): Boolean = false

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.flagKey).text = flag.key.value
        viewHolder.itemView.findViewById<TextView>(R.id.variantKey).text = flag.variantKey.value
        viewHolder.itemView.findViewById<Group>(R.id.attachmentGroup).isVisible = flag.attachment.isNotEmpty()
        // For example, the attachment {"a" to "1", "b" to "2"} shows the group with the text "a ->
        // 1\nb -> 2".
        viewHolder.itemView.findViewById<TextView>(R.id.attachment).text =
            flag.attachment.entries.joinToString("\n") { (key, value) -> "$key -> $value" }
    }

    /**
     * Any FlagItem counts as the same item as any other FlagItem, whatever its flag.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is FlagItem

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int,
        payloads: MutableList<Any>,
        onItemClickListener: OnItemClickListener?,
        onItemLongClickListener: OnItemLongClickListener?
    ) {
        // Passing null means no long-click listener is attached to this row.
        super.bind(viewHolder, position, payloads, onItemClickListener, null)

        viewHolder.itemView.findViewById<ConstraintLayout>(CoreR.id.container)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onItemClickListener?.onItemClick(this@FlagItem, v)
                    }
                }
            )

        viewHolder.itemView.findViewById<LinearLayout>(R.id.deleteButton)
            .setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Reports the same item as a container tap, so the receiver must check the
                        // view to tell a delete from an open.
                        onItemClickListener?.onItemClick(this@FlagItem, v)
                    }
                }
            )
    }
}

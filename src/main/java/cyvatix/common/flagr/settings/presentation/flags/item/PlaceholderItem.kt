/*
 * Shows an empty row from the item_placeholder layout; it binds no data and cannot be clicked.
 */
package cyvatix.common.flagr.settings.presentation.flags.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

internal object PlaceholderItem : Item() {
    override fun getLayout(): Int = R.layout.item_placeholder
    override fun isClickable(): Boolean = false
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}

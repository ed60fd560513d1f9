package cyvatix.common.flagr.settings.presentation.flags.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

/**
 * The button at the end of the flag list that removes all flags; a click on it is the action.
 */
internal object ClearFlagsItem : Item() {
    override fun getLayout(): Int = R.layout.item_clear_flags
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}

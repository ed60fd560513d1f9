/*
 * Represents one seller row in the choose-seller list as a Groupie item keyed by its seller id. A
 * full bind draws the row from its fields. When DiffUtil finds that selection differs, it hands a
 * SelectionChanged payload to the payload bind, which toggles only the selection view. The
 * companion invoke builds the item with isSelected mapped onto isItemSelected.
 */
package cyvatix.profile.findticket.ui.chooseseller

import androidx.core.view.isVisible
import cyvatix.common.ui.util.getString

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_choose_seller_body.view.*

import ru.bruimafia.officialtickets.R

data class SellerBodyItem(
    val itemId: Long,
    val iconUrl: String,
    val name: String,
    val aliases: List<String>,
    val isAliasesVisible: Boolean,
    val isAssisted: Boolean,
    val isItemSelected: Boolean,
    val isFirst: Boolean,
    val isLast: Boolean
) : Item(itemId) {

    override fun getLayout() = R.layout.item_choose_seller_body

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: List<Any>) {
        // With payloads, only the selection view is updated and any payload other than
        // SelectionChanged is ignored; with no payloads, the full bind runs.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    is Payloads.SelectionChanged -> {
                        viewHolder.itemView.selectView.isSelected = payload.isSelected
                    }
                }
            }
        } else {
            bind(viewHolder, position)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // isFirst is checked before isLast, so a lone row that is both first and last gets the
            // top background, yet its divider is still hidden because it is last.
            val backgroundRes = when {
                isFirst -> R.drawable.bg_choose_seller_item_top
                isLast -> R.drawable.bg_choose_seller_item_bottom
                else -> R.drawable.bg_choose_seller_item
            }
            iconImageView.setImageURI(iconUrl)
            setBackgroundResource(backgroundRes)
            selectView.isSelected = isItemSelected
            nameTextView.text = name
            assistedIconImageView.isVisible = isAssisted
            assistedTextView.isVisible = isAssisted
            // The assisted text is formatted with the application name as its argument, and it is
            // set even when the assisted views are hidden.
            assistedTextView.text = getString(
                R.string.support_find_ticket_choose_seller_assisted,
                getString(R.string.application_name),
            )
            aliasesTextView.isVisible = isAliasesVisible
            // Each alias goes on its own line; an empty list leaves the text empty.
            aliasesTextView.text = aliases.joinToString("\n")
            dividerView.isVisible = !isLast
        }
    }

    /**
     * Two items are equal only when every constructor field matches.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is SellerBodyItem -> itemId == other.itemId &&
            iconUrl == other.iconUrl &&
            name == other.name &&
            aliases == other.aliases &&
            isAliasesVisible == other.isAliasesVisible &&
            isAssisted == other.isAssisted &&
            isItemSelected == other.isItemSelected &&
            isFirst == other.isFirst &&
            isLast == other.isLast
        else -> false
    }

    override fun getChangePayload(newItem: com.xwray.groupie.Item<*>): Any? = when {
        // Example: an old unselected item with id 7 and a new selected item with id 7 give
        // SelectionChanged(true); the same selection or a different id gives null and a full
        // rebind.
        newItem is SellerBodyItem && newItem.id == id && newItem.isItemSelected != isItemSelected -> Payloads.SelectionChanged(newItem.isItemSelected)
        else -> null
    }

    sealed class Payloads {
        data class SelectionChanged(val isSelected: Boolean) : Payloads()
    }

    companion object {
        /** The item in the form the seller list builds it: [isSelected] is [isItemSelected]. */
        operator fun invoke(
            itemId: Long,
            iconUrl: String,
            name: String,
            aliases: List<String>,
            isAliasesVisible: Boolean,
            isAssisted: Boolean,
            isSelected: Boolean,
            isFirst: Boolean,
            isLast: Boolean
        ) = SellerBodyItem(
            itemId = itemId,
            iconUrl = iconUrl,
            name = name,
            aliases = aliases,
            isAliasesVisible = isAliasesVisible,
            isAssisted = isAssisted,
            isItemSelected = isSelected,
            isFirst = isFirst,
            isLast = isLast
        )
    }
}

/*
 * Groupie item that renders a month section's collapse or expand action as one text view and
 * forwards taps to the supplied lambda.
 */
package cyvatix.explore.direction.offers.view.model

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_direction_offers_month_action.view.*
import ru.bruimafia.officialtickets.R

class DirectionOffersActionItem(
    private val action: MonthAction,
    private val clickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.containerView.monthActionView) {
            // The listener is replaced on every bind because the view holder may be recycled for
            // another item.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    clickListener()
                }
            })

            // Collapse uses a fixed string. Expand passes extraDaysCount twice: first to choose
            // the plural form and then as the format argument, so 3 selects the form for three and
            // inserts "3".
            text = when (action) {
                is MonthAction.Collapse -> resources.getString(ru.cyvatix.core.R.string.direction_offers_month_section_collapse_action)
                is MonthAction.Expand -> resources.getQuantityString(
                    ru.cyvatix.core.R.plurals.direction_offers_month_section_expand_action,
                    action.extraDaysCount,
                    action.extraDaysCount
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_direction_offers_month_action
}

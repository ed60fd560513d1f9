/*
 * Groupie row for a loading state, inflating the progress layout.
 */
package cyvatix.explore.direction.offers.view.model

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class DirectionOffersProgressListItem : Item() {
    /**
     * The layout is static, so nothing is bound.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
    override fun getLayout(): Int = R.layout.item_direction_offers_progress
}

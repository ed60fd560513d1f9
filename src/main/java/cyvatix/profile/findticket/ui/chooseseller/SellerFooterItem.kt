/*
 * Adds the static footer row of the seller list; its layout needs no data, so bind does nothing.
 */
package cyvatix.profile.findticket.ui.chooseseller

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class SellerFooterItem : Item() {
    override fun getLayout(): Int = R.layout.item_choose_seller_footer

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}

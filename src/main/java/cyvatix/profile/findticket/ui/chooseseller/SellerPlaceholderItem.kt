/*
 * Fills the empty area of the seller list: while loading it shows the progress bar and hides the
 * title; otherwise it hides the progress bar and shows the title.
 */
package cyvatix.profile.findticket.ui.chooseseller

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_choose_seller_placeholder.view.*

import ru.bruimafia.officialtickets.R

class SellerPlaceholderItem(
    private val isLoading: Boolean
) : Item() {

    override fun getLayout(): Int = R.layout.item_choose_seller_placeholder

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            itemView.placeholderProgressBarView.isVisible = isLoading
            itemView.placeholderTitleTextView.isGone = isLoading
        }
    }
}

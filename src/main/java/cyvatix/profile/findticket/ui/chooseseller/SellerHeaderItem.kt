/*
 * Shows the choose-seller title, an optional description and a search field, and reports each edit
 * of the search text through onTextChanged. All view setup happens once in createViewHolder rather
 * than in bind, so rebinding never resets what the user has typed, and bind can stay empty.
 */
package cyvatix.profile.findticket.ui.chooseseller

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_choose_seller_header.view.*

import ru.bruimafia.officialtickets.R

class SellerHeaderItem(
    private val initialQuery: String,
    private val screenType: ChooseSellerScreenType,
    private val onTextChanged: (String) -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_choose_seller_header

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Only KNOWN_SELLER gets the known title and hint; every other screen type gets the
        // unknown texts, while the description shows only for UNKNOWN_SELLER.
        val (titleTextRes, hintTextRes) = when (screenType) {
            ChooseSellerScreenType.KNOWN_SELLER -> R.string.support_find_ticket_choose_seller_is_known_title to R.string.support_find_ticket_choose_seller_is_known_hint
            else -> R.string.support_find_ticket_choose_seller_is_unknown_title to R.string.support_find_ticket_choose_seller_is_unknown_hint
        }

        with(itemView) {
            titleTextView.setText(titleTextRes)
            descriptionTextView.isVisible = screenType == ChooseSellerScreenType.UNKNOWN_SELLER
            searchEditText.setText(initialQuery)
            searchEditText.setHint(hintTextRes)
        }

        // The watcher is attached after the initial query is set, so filling in that query does
        // not call onTextChanged.
        itemView.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {

                }

                override fun beforeTextChanged(query: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                    // This one-argument call resolves to the constructor callback, not to this
                    // four-argument override.
                    onTextChanged(query.toString())
                }
            }
        )

        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}

/*
 * Shows a month section header in the offers list, or a general "all variants" title when the
 * month is null.
 */
package cyvatix.explore.direction.offers.view.model

import androidx.core.os.ConfigurationCompat
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_direction_offers_month_header.*
import okio.getDisplayName
import org.threeten.bp.Month
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R.string as strings

data class DirectionOffersHeaderItem(val month: Month?) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView = viewHolder.monthNameView
        // A month gives its locale display name with a capitalised first letter, and null falls
        // back to the string resource.
        val monthName = month?.getDisplayName(ConfigurationCompat.getLocales(textView.resources.configuration).get(0))?.capitalize()
            ?: textView.resources.getString(strings.direction_offers_all_variants)
        textView.text = monthName
    }

    override fun getLayout(): Int = R.layout.item_direction_offers_month_header
}

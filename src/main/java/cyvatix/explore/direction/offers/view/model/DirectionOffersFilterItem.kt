/*
 * Builds the filter summary row of a Groupie list: one text view names the chosen departure
 * weekdays and another names the layover options. The plain bind fills both texts and marks each
 * view activated when its filter has a choice. The click-aware bind sends taps on those two views
 * to the item click listener. The row itself is not clickable, and its long-click listener is not
 * passed on.
 */
package cyvatix.explore.direction.offers.view.model

import android.content.res.Resources
import android.view.View
import androidx.core.os.ConfigurationCompat
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_direction_offers_filter.*
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R.string as strings

/**
 * The constructor values are fixed for the item's life, so a new filter state means a new item
 * instance.
 */
class DirectionOffersFilterItem(
    val selectedDaysOfWeek: List<DayOfWeek>,
    val isDirect: Boolean,
    val isConvenient: Boolean
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.departureDayOfWeekTextView) {
            // Three or more days use the same two-name format as two days, plus a wording of their
            // own; for example, Monday, Wednesday and Friday show only the short names of Monday
            // and Wednesday.
            text = when (selectedDaysOfWeek.size) {
                0 -> resources.getString(strings.direction_offers_day_of_week_selection_not_selected)
                1 -> resources.getString(
                    strings.direction_offers_day_of_week_selection_one_day,
                    selectedDaysOfWeek.first().displayName(resources)
                )
                2 -> resources.getString(
                    strings.direction_offers_day_of_week_selection_two_days,
                    selectedDaysOfWeek.first().displayName(resources),
                    selectedDaysOfWeek[1].displayName(resources)
                )
                else -> resources.getString(
                    strings.direction_offers_day_of_week_selection_more_than_two_days,
                    selectedDaysOfWeek.first().displayName(resources),
                    selectedDaysOfWeek[1].displayName(resources)
                )
            }
            isActivated = selectedDaysOfWeek.isNotEmpty()
        }

        with(viewHolder.layoverTextView) {
            text = when {
                // The combined case must come first; otherwise the convenient branch would match
                // and the direct choice would not be shown.
                isDirect && isConvenient -> resources.getString(strings.direction_offers_layover_selection_direct_and_convenient)
                isConvenient -> resources.getString(strings.direction_offers_layover_selection_convenient)
                isDirect -> resources.getString(strings.direction_offers_layover_selection_direct)
                else -> resources.getString(strings.direction_offers_layover_selection_not_selected)
            }
            isActivated = isDirect || isConvenient
        }
    }

    /**
     * Uses the short weekday name in the first locale of the view's configuration, so the text
     * follows the device language.
     */
    fun DayOfWeek.displayName(resources: Resources): String =
        getDisplayName(TextStyle.SHORT, ConfigurationCompat.getLocales(resources.configuration).get(0))

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int,
        payloads: MutableList<Any>,
        onItemClickListener: OnItemClickListener?,
        onItemLongClickListener: OnItemLongClickListener?
    ) {
        // Null is passed for the long-click listener, so the base binding never registers long
        // clicks.
        super.bind(viewHolder, position, payloads, onItemClickListener, null)
        with(viewHolder) {
            // The listener reports this item and the tapped view, so the handler can tell the
            // weekday field from the layover field.
            val onSafeClick = View.OnClickListener { onItemClickListener?.onItemClick(this@DirectionOffersFilterItem, it) }

            layoverTextView.setOnClickListener(onSafeClick)
            departureDayOfWeekTextView.setOnClickListener(onSafeClick)
        }
    }

    override fun getLayout(): Int = R.layout.item_direction_offers_filter

    /**
     * Returning false stops the whole row from reacting, leaving only the two text views
     * clickable.
     */
    override fun isClickable(): Boolean = false
}

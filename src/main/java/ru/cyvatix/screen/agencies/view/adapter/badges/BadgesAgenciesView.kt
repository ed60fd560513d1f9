/*
 * Shows or hides four badge groups in the agency card, each according to whether its Badge appears
 * in the bound list.
 */
package ru.cyvatix.screen.agencies.view.adapter.badges

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import ru.cyvatix.screen.agencies.model.Badge
import ru.bruimafia.officialtickets.R

class BadgesAgenciesView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Each group is VISIBLE only when its badge is in the list and GONE otherwise. Null entries
     * and badges other than these four change nothing, and an empty list hides all four groups.
     */
    fun bindView(badges: List<Badge?>) {
        findViewById<Group>(R.id.groupMobileVersion).visibility =
            if (badges.contains(Badge.MOBILE_VERSION)) View.VISIBLE else View.GONE
        findViewById<Group>(R.id.groupAirlineOTA).visibility =
            if (badges.contains(Badge.AIRLINE)) View.VISIBLE else View.GONE
        findViewById<Group>(R.id.groupInstantBooking).visibility =
            if (badges.contains(Badge.INSTANT_BOOKING)) View.VISIBLE else View.GONE
        findViewById<Group>(R.id.groupAutofill).visibility =
            if (badges.contains(Badge.AUTOFILL)) View.VISIBLE else View.GONE
    }
}

/*
 * A ConstraintLayout that inflates the amenity layout into itself as soon as it is built. An enum
 * pairs each amenity kind with a default title string and an icon, and two fields give the colors
 * for an amenity that is present or absent.
 */
package ru.cyvatix.screen.flightinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cyvatix.core.R

class FlightAmenityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, null) {

    enum class AmenityType(@StringRes val defaultTitleRes: Int, @DrawableRes val iconRes: Int) {
        FOOD(R.string.food, R.drawable.ic_food),
        WIFI(R.string.wifi, R.drawable.ic_wifi),
        MULTIMEDIA(R.string.multimedia, R.drawable.ic_multimedia),
        USB(R.string.usb, R.drawable.ic_usb)
    }

    /**
     * Holds a color resource id, not a resolved color, so it must be resolved through a Context
     * before it is applied.
     */
    @JvmField
    val existColor = R.color.green_500

    @JvmField
    val noExistColor = R.color.flight_info_disabled_element

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so its children become direct children of this
        // layout.
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_flight_info_amenity, this, true)
    }
}

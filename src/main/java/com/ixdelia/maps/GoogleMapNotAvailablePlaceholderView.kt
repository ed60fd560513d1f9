package com.ixdelia.maps

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import ru.bruimafia.officialtickets.R

/**
 * Shown by [JetMapView] in place of the map when Google Play services cannot draw one: a plain
 * grey area with a centred note that the map is not available on this device.
 */
class GoogleMapNotAvailablePlaceholderView(context: Context) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(
            TextView(context).apply {
                text = context.getString(R.string.map_not_available_placeholder)
                setTextColor(Color.rgb(0x61, 0x61, 0x61))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}

package com.calbelor.ui.screen.hotel.main.segment.amenities

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One amenity of the amenities block: its icon and name (filled by AmenityViewFactory).
 */
class AmenityItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
